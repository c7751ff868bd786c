/*
 * Renders an expert's profile card: a header with avatar, name and role badge, optional
 * depot-count and content-tag blocks, the activation date, a collapsible HTML description, tag
 * chips, follower and view counts, and finally a row of social and PDF links.
 * ExpertDetailProfileCard keeps only local UI state in remember (the alert dialog fields, the
 * description expansion and the fullscreen image flag). Follow state is owned by the caller and
 * passed straight through to FollowUserButton. ExpertDetailSocialMediaRow is composed only when
 * there is at least one platform or a non-blank PDF URL. Each link tap sends a Tealium event
 * before it opens the URL.
 */
package de.pelreza.compose.components.experts.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.HtmlText
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.htmlDecodeAndStripTags
import de.pelreza.compose.components.experts.find.ExpertImage
import de.pelreza.compose.components.experts.find.FullScreenExpertImage
import de.pelreza.compose.components.experts.follow.FollowUserButton
import de.pelreza.compose.components.experts.tags.ContentTagChip
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist25x
import de.pelreza.compose.theme.grey50
import de.pelreza.compose.theme.grey80
import de.pelreza.compose.theme.headlineS
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.toCompactString
import de.pelreza.enums.ExpertKpi
import de.pelreza.enums.byType
import de.pelreza.model.experts.ProfileInfo
import de.pelreza.model.experts.SocialPlatform
import de.pelreza.model.experts.UserRole
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.expert.expertContentTagsVisibility
import de.pelreza.utils.expert.expertKpisVisibility

@Composable
fun ExpertDetailProfileCard(
    expertInfo: ProfileInfo,
    isFollowed: Boolean,
    onClickFollow: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // The same three MutableState objects go to F100AlertDialog and to every tag Chip below, so
    // all chips share one dialog instance rather than each owning its own.
    val alertDialogOpened = remember { mutableStateOf(false) }
    val alertDialogTitle = remember { mutableStateOf("") }
    val alertDialogText = remember { mutableStateOf("") }

    // These flags use remember, not rememberSaveable, so they survive recomposition but reset to
    // false when the card leaves composition or the activity is recreated.
    val isDescriptionExpanded = remember { mutableStateOf(false) }
    val fullscreenImageDialogShowed = remember { mutableStateOf(false) }

    // Called on every recomposition with the current title and text values; unlike the fullscreen
    // image below, it is not wrapped in a condition here.
    F100AlertDialog(alertDialogTitle.value, alertDialogText.value, alertDialogOpened)

    // The dialog exists in composition only while the flag is true. The lambda passed to it resets
    // the flag, which removes the dialog on the next recomposition.
    if (fullscreenImageDialogShowed.value) {
        FullScreenExpertImage(expertInfo.profileImageUrl, {
            fullscreenImageDialogShowed.value = false
        })
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dist1x),
        shape = RoundedCornerShape(3.dp),
        elevation = dist05x
    ) {
        // Box children stack in declaration order, so the follow button sits in the bottom-end
        // corner underneath the full-size Column. Its end and bottom padding keep it clear of the
        // card edges.
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = dist15x, bottom = dist25x)
            ) {
                FollowUserButton(expertInfo.title, isFollowed, onClickFollow)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dist15x, dist15x, dist15x, 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trailing lambda sets the flag that makes FullScreenExpertImage appear
                    // above the card.
                    ExpertImage(
                        imageUrl = expertInfo.profileImageUrl,
                        title = expertInfo.title,
                        size = 78.dp
                    ) {
                        fullscreenImageDialogShowed.value = true
                    }
                    SpacerSD()
                    Column {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The title may contain HTML entities or markup, so it is decoded and
                            // stripped of tags before being shown as plain text.
                            Text(
                                text = expertInfo.title.htmlDecodeAndStripTags(),
                                style = headlineS
                            )
                            Spacer(modifier = Modifier.width(dist1x))
                            // The role is resolved once per branch. Only the standard, premium and
                            // gold roles get a badge, and any other role shows the name without an
                            // icon.
                            if (UserRole.getExpertRole(expertInfo.role) === UserRole.STANDARD_CREATOR) {
                                Image(
                                    painter = painterResource(id = R.drawable.expert_icon),
                                    contentDescription = "Standard Expert Icon"
                                )
                            } else if (UserRole.getExpertRole(expertInfo.role) === UserRole.PREMIUM_CREATOR) {
                                Image(
                                    painter = painterResource(id = R.drawable.expert_icon_green),
                                    contentDescription = "Premium Expert Icon"
                                )
                            } else if (UserRole.getExpertRole(expertInfo.role) === UserRole.GOLD_CREATOR) {
                                Image(
                                    painter = painterResource(id = R.drawable.expert_icon_yellow),
                                    contentDescription = "Gold Expert Icon"
                                )
                            }
                        }

                        // numDepots is passed twice: once as the count that selects the plural
                        // form and once as the format argument. For example, 1 picks the singular
                        // string and 3 picks the plural string containing 3.
                        if (expertKpisVisibility()) {
                            SpacerSM()
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = pluralStringResource(
                                                id = R.plurals.expert_detail_depot_label,
                                                count = expertInfo.numDepots,
                                                expertInfo.numDepots
                                            ),
                                            color = if (isSystemInDarkTheme()) white else grey50,
                                            style = textS
                                        )
                                    }
                                }
                            }
                        }

                        // Chips appear in the order of sortedContentTags and wrap onto new lines
                        // when the row is full.
                        if (expertContentTagsVisibility()) {
                            SpacerSM()
                            WrappingTagsRow {
                                expertInfo.sortedContentTags.forEach {
                                    ContentTagChip(it)
                                }
                            }
                        }
                    }
                }

                SpacerSM()

                // activatedAtISODate is substituted into the string as it is; no date parsing or
                // locale formatting happens here.
                Text(
                    modifier = Modifier.padding(start = dist15x, end = dist15x),
                    text = context.getString(
                        R.string.expert_activation_date,
                        expertInfo.activatedAtISODate
                    ),
                    color = if (isSystemInDarkTheme()) white else grey50,
                    style = textS
                )

                SpacerSM()

                // animateContentSize animates the height change when the description switches
                // between 5 lines and its full length.
                Column(
                    modifier = Modifier
                        .padding(start = dist15x, end = dist15x)
                        .animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Collapsed, the description is cut at 5 lines with an ellipsis. Expanded,
                    // Int.MAX_VALUE lifts the line limit and Clip replaces the ellipsis.
                    HtmlText(
                        text = expertInfo.description,
                        style = textS,
                        color = if (isSystemInDarkTheme()) white else grey80,
                        maxLines = if (isDescriptionExpanded.value) Int.MAX_VALUE else 5,
                        overflow = if (isDescriptionExpanded.value) TextOverflow.Clip else TextOverflow.Ellipsis
                    )
                    SpacerXXS()
                    // The toggle is always shown, even if the description fits within 5 lines. Its
                    // label is upper-cased with the current locale, so "show more" becomes "SHOW
                    // MORE".
                    Text(
                        modifier = Modifier.clickable { isDescriptionExpanded.value = !isDescriptionExpanded.value },
                        text =
                        (if (isDescriptionExpanded.value) stringResource(R.string.experts_profile_show_less) else stringResource(
                            R.string.experts_profile_show_more
                        )).toUpperCase(
                            Locale.current
                        ),
                        color = blueRegular,
                        style = textS,
                    )
                }

                SpacerSM()

                WrappingTagsRow(Modifier.padding(start = dist15x, end = dist15x)) {
                    // sortedBy returns a new list ordered by name using String comparison, which
                    // is case-sensitive (uppercase letters sort before lowercase). The
                    // expertInfo.tags list itself is left unchanged.
                    expertInfo.tags.sortedBy { it.name }.forEach {
                        Chip(it, alertDialogOpened, alertDialogText, alertDialogTitle)
                    }
                }

                SpacerSM()

                Row(
                    modifier = Modifier.padding(start = dist15x, end = dist15x),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If the KPI entry or its value is missing, the whole follower column is
                    // skipped. Otherwise the value is converted with toInt and then shown in
                    // compact form by toCompactString.
                    expertInfo.kpi.byType(ExpertKpi.PROFILE_FOLLOWERS)?.value?.toInt()?.let {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_followers),
                                "Number of Followers",
                                modifier = Modifier.size(24.dp)
                            )
                            SpacerXXS()
                            Text(
                                text = it.toCompactString(),
                                style = textS
                            )
                        }
                    }

                    // This spacer is emitted unconditionally, so it still appears when one or both
                    // KPI columns are absent.
                    SpacerSD()

                    // This works the same way as the follower count: a missing PROFILE_VIEWS entry
                    // or value omits the column.
                    expertInfo.kpi.byType(ExpertKpi.PROFILE_VIEWS)?.value?.toInt()?.let {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painterResource(id = R.drawable.ic_views),
                                "Number of profile views",
                                modifier = Modifier.size(24.dp)
                            )
                            SpacerXXS()
                            Text(
                                text = it.toCompactString(),
                                style = textS
                            )
                        }
                    }
                }
                // isNotBlank treats a whitespace-only PDF URL as absent. With no platforms and
                // such a URL, the link row and its leading SpacerMD are not composed at all.
                if (expertInfo.socialPlatforms.isNotEmpty() || expertInfo.profileSummaryPdfUrl.isNotBlank()) {
                    ExpertDetailSocialMediaRow(
                        expertInfo.idProfile,
                        expertInfo.socialPlatforms,
                        expertInfo.profileSummaryPdfUrl
                    )
                }
                SpacerSD()
            }
        }
    }
}


@Composable
fun ExpertDetailSocialMediaRow(
    expertPublicID: String,
    socialPlatforms: List<SocialPlatform>,
    profileSummaryPdfUrl: String,
) {
    val context = LocalContext.current

    // This spacer is emitted before the Row, so it lands in the caller's Column and separates the
    // links from the KPI row above.
    SpacerMD()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = dist1x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        socialPlatforms.forEach {
            // The drawable is looked up by name at runtime as "ic_" plus the lower-cased platform
            // type; for example, "Blog" becomes "ic_blog". Locale.ROOT keeps the lower-casing
            // independent of the device language. getIdentifier returns 0 when no drawable has
            // that name.
            val iconResourceIdentifier = context.resources.getIdentifier(
                "ic_${it.type.type.lowercase(java.util.Locale.ROOT)}",
                "drawable",
                context.packageName
            )

            // Platform types without a matching drawable fall back to the generic web icon.
            val iconId = if (iconResourceIdentifier != 0) iconResourceIdentifier else R.drawable.ic_web

            // The tracking event is sent before the intent is launched, so a tap is logged even if
            // no app can open the URL. ActivityNotFoundException is caught and ignored, so the tap
            // then has no visible effect. expertPublicID is used here only as the event property.
            IconButton(onClick = {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventAction(InteractionMode.INTERACTIVE, false)
                    .eventLabel(it.url)
                    .eventProperty(expertPublicID)
                    .eventPageElementName("click_expert_socials")
                    .eventPageElementId(it.type.type)
                    .eventCategory(TealiumEventCategory.F100_EXPERT)
                    .track()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.url)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
            }) {
                // The content description uses type.name, while the icon lookup and the tracking
                // element id use type.type.
                Icon(
                    painterResource(id = iconId),
                    it.type.name,
                    modifier = Modifier.size(24.dp),
                    tint = blueRegular
                )
            }
        }

        // The PDF button always comes after all social icons. Its tracking event carries the PDF
        // URL as label and sets no page element id.
        if (profileSummaryPdfUrl.isNotBlank()) {
            IconButton(onClick = {
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventAction(InteractionMode.INTERACTIVE, false)
                    .eventLabel(profileSummaryPdfUrl)
                    .eventProperty(expertPublicID)
                    .eventPageElementName("click_expert_pdf")
                    .eventCategory(TealiumEventCategory.F100_EXPERT)
                    .track()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(profileSummaryPdfUrl)
                try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
            }) {
                // No tint is given here, unlike the blueRegular social icons, so Icon's default
                // content color applies.
                Icon(
                    painterResource(id = R.drawable.ic_pdf),
                    "Summary pdf",
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}
