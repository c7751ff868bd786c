/*
 * Renders a titled, horizontally scrolling strip of expert cards. A header row puts the section
 * title at the start and a tinted forward arrow at the end, and tapping the arrow opens the full
 * experts list screen. Below a small spacer, a lazy row composes one card per expert, capped by
 * the carousel item count from the home page banner settings.
 */
package de.pelreza.compose.components.experts.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.activity.experts.ExpertsListActivity
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.headlineExpertCarouselXL
import de.pelreza.compose.theme.white
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.utils.expert.homePageBanner

/**
 * ExpertsCarousel displays a horizontal carousel of the Experts
 */
@Composable
fun ExpertsCarousel(experts: List<ExpertsListItem>) {
    // The context is captured during composition so that the click lambda, which runs later
    // outside composition, can still start an activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dist1x, end = dist1x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In dark theme the title is forced to white; otherwise it uses the surrounding
            // content colour at high alpha.
            Text(
                text = stringResource(id = R.string.experts_carousel_section_title),
                color = if (isSystemInDarkTheme()) white
                else LocalContentColor.current.copy(alpha = ContentAlpha.high),
                style = headlineExpertCarouselXL
            )

            // The modifier order matters: size fixes a 36 dp box, the padding insets it by 4 dp at
            // the end, and the click area is the inner region after that inset.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = "Your Content Description",
                modifier = Modifier
                    .size(36.dp)
                    .padding(end = 4.dp)
                    .clickable {
                        context.startActivity(
                            ExpertsListActivity.createIntent(context.applicationContext)
                        )
                    },
                colorFilter = ColorFilter.tint(blueRegular)
            )
        }
        SpacerSM()
        val numberOfElements = homePageBanner().style.carousel.numberOfItems
        // The count is clamped to the list size so indexing stays in bounds; with a limit of 5 and
        // 3 experts it shows indices 0 to 2, and with 10 experts it shows only the first 5.
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            item { }
            // Shows at most the configured number of experts
            items(numberOfElements.coerceAtMost(experts.size)) { index ->
                ExpertCarouselCard(experts[index])
                // The spacer sits inside each item, so a gap follows every card, including the
                // last.
                SpacerSM()
            }
        }
    }
}
