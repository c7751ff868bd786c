/*
 * Draws one expert as a fixed 160 by 200 dp card. The profile image fills the card, and a gradient
 * darkens its lower half. A column on top shows an optional time tag chip, the title with a role
 * badge, and optional watchlist and profile-view counts. The expert's TIME content tag drives both
 * the coloured border and the chip, so without it neither is drawn. Tapping the card opens
 * ExpertDetailActivity for the expert's idProfile.
 */
package de.pelreza.compose.components.experts.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.pelreza.R
import de.pelreza.activity.experts.ExpertDetailActivity
import de.pelreza.compose.components.experts.tags.ContentTagChip
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.textXSFrontCardTitle
import de.pelreza.compose.theme.white
import de.pelreza.compose.theme.white50
import de.pelreza.compose.util.asColor
import de.pelreza.compose.util.toCompactString
import de.pelreza.enums.ExpertKpi
import de.pelreza.enums.byType
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.model.experts.TagTypeEnum
import de.pelreza.model.experts.UserRole
import de.pelreza.model.experts.firstOrNullByType
import de.pelreza.utils.expert.expertContentTagsVisibility
import de.pelreza.utils.expert.expertKpisVisibility

/**
 * Holds no state of its own: each composition reads expert, the dark-theme flag and the two
 * visibility switches afresh.
 */
@Composable
fun ExpertCarouselCard(
    expert: ExpertsListItem,
) {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The tag is looked up once and shared by the border and the chip, so the two always agree; a
    // null result removes the border, and the chip as well.
    val tag = expert.contentTags.firstOrNullByType(TagTypeEnum.TIME)
    // The border swaps colour variants by theme: dark theme uses the tag's light colour and light
    // theme its dark colour.
    Card(
        modifier = Modifier
            .width(160.dp)
            .height(200.dp)
            .clickable {
                // createIntent only receives the application context to build the intent, while
                // startActivity is called on the captured composition context.
                context.startActivity(
                    ExpertDetailActivity.createIntent(
                        context.applicationContext,
                        expert.idProfile
                    )
                )
            },
        shape = RoundedCornerShape(3.dp),
        border = if (tag != null) BorderStroke(
            width = 2.dp,
            color = if (isSystemInDarkTheme()) tag.color.light.asColor() else tag.color.dark.asColor()
        ) else null,
        elevation = 4.dp
    ) {
        // Box children are drawn in order: image first, gradient over it, text column on top.
        // Reordering them would hide the text behind the image.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales the image to cover the whole card and cuts off the overflow instead of
            // leaving empty bands.
            AsyncImage(
                model = expert.profileImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The three colours sit evenly at 0, 0.5 and 1 of the height, so the upper half stays
            // clear and the lower half fades to black behind the white text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Transparent, Color.Black)
                        )
                    )
            )
            Column(
                modifier = Modifier.padding(dist1x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (expertContentTagsVisibility() && tag != null) {
                    ContentTagChip(tag)
                }
                // The weighted spacer takes the leftover height in the column. This keeps the chip
                // at the top and pushes the title and KPI rows down to the bottom edge.
                Spacer(modifier = Modifier.weight(1F))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The title is capped at 120 dp so that, together with the dist1x gap, the
                    // role icon still fits within the 160 dp card.
                    Text(
                        text = expert.title,
                        modifier = Modifier.widthIn(max = 120.dp),
                        color = Color.White,
                        style = textXSFrontCardTitle
                    )
                    Spacer(modifier = Modifier.width(dist1x))
                    // Standard, premium and gold roles each get their own drawable; any other role
                    // from getExpertRole shows no icon.
                    if (UserRole.getExpertRole(expert.role) == UserRole.STANDARD_CREATOR) {
                        Image(
                            painter = painterResource(id = R.drawable.expert_icon),
                            contentDescription = "Standard Expert Icon"
                        )
                    } else if (UserRole.getExpertRole(expert.role) == UserRole.PREMIUM_CREATOR) {
                        Image(
                            painter = painterResource(id = R.drawable.expert_icon_green),
                            contentDescription = "Premium Expert Icon"
                        )
                    } else if (UserRole.getExpertRole(expert.role) == UserRole.GOLD_CREATOR) {
                        Image(
                            painter = painterResource(id = R.drawable.expert_icon_yellow),
                            contentDescription = "Gold Expert Icon"
                        )
                    }
                }
                SpacerSM()
                // When the switch is off, both KPI rows and the trailing SpacerXS are skipped
                // together, leaving the title as the lowest element.
                if (expertKpisVisibility()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A missing watchlist KPI counts as 0. The same Int also selects the
                        // plural form of the depot label, so counts such as 1 and 5 can get
                        // different wording.
                        val depots = expert.kpis.byType(ExpertKpi.WATCHLIST_COUNT)?.value ?: 0
                        Text(
                            text = depots.toCompactString(),
                            color = white,
                            style = textS
                        )
                        SpacerSM()
                        Text(
                            text = pluralStringResource(R.plurals.expert_detail_depot_label, depots),
                            color = white50,
                            style = textS
                        )
                    }
                    SpacerSM()
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Here the fallback is the string "0" rather than a number, because the
                        // count is only displayed; its label is a plain string with no plural
                        // form.
                        val views =
                            expert.kpis.byType(ExpertKpi.PROFILE_VIEWS)?.value?.toCompactString()
                                ?: "0"
                        Text(
                            text = views,
                            color = white,
                            style = textS
                        )
                        SpacerSM()
                        Text(
                            text = stringResource(R.string.expert_detail_views_label),
                            color = white50,
                            style = textS
                        )
                    }
                    SpacerXS()
                }
            }
        }
    }
}
