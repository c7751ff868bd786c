/*
 * Shows a heading and a bulleted list of related products. The first three entries are visible at
 * once, and any further entries sit in an animated section that "show more" and "show less" links
 * open and close. One remembered boolean drives both the show-more link and that section's
 * visibility. Every bullet, in either part, sends a tracking event on click and then opens the
 * product through its identifier.
 */
package de.pelreza.compose.components.news.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.textBase
import de.pelreza.model.news.RelatedProduct
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.models.ApiModelUtils

/**
 * Lays out siblings directly in the caller's layout (heading, spacer, column), so their
 * arrangement depends on the parent container. An empty list leaves only the heading and an empty
 * column.
 */
@Composable
fun ExpandableList(items: List<RelatedProduct>) {
    val context = LocalContext.current
    // Starts collapsed. Because it uses remember rather than a saved state, it resets to collapsed
    // whenever this composable leaves and re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    Text(
        stringResource(R.string.news_summary_often_mentioned),
        modifier = Modifier.fillMaxWidth(),
        style = textBase,
    )

    SpacerSM()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first three items are always shown; the rest only in the expanded section below.
        items.forEachIndexed { index, item ->
            if (index < 3) {
                // The click records the tracking event, keyed by the product's isin, before
                // handing off to openIntent, so the event is sent even if opening the product
                // fails.
                Text(
                    text = "\u2022 " + item.name,
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = {
                                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                    .eventLabel("related")
                                    .eventProperty(item.isin, true)
                                    .eventPageElementName(TealiumEventAction.CLICK_DOSSIER)
                                    .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                                    .track()

                                ApiModelUtils.openIntent(
                                    context,
                                    item.identifier.value,
                                    item.identifier.type,
                                    item.name
                                )
                            }
                        ),
                    style = textBase,
                    color = blueRegular
                )

                SpacerXS()
            } else if (index == 3 && !expanded) {
                // This link is emitted only while iterating index 3, so it never appears for lists
                // of three or fewer items. With five items, bullets 0 to 2 show, then this link,
                // while items 3 and 4 wait in the hidden section. Once expanded, the condition
                // fails and the link disappears.
                Text(
                    stringResource(R.string.news_summary_show_more),
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = { expanded = !expanded }
                        ),
                    style = textBase,
                    color = blueRegular,
                )

                SpacerXS()
            }
        }

        // The section grows and shrinks vertically below the always-visible bullets. With three or
        // fewer items the show-more link never renders, so expanded cannot become true and this
        // stays hidden.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Walks the whole list again and skips the first three, so the cutoff here matches
                // the index-3 threshold above. Changing one without the other would duplicate or
                // drop items.
                items.forEachIndexed { index, item ->
                    if (index >= 3) {
                        Text(
                            text = "\u2022 " + item.name,
                            modifier = Modifier.fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                            .eventLabel("related")
                                            .eventProperty(item.isin, true)
                                            .eventPageElementName(TealiumEventAction.CLICK_DOSSIER)
                                            .eventCategory(TealiumEventCategory.NEWS_SUMMARY)
                                            .track()

                                        ApiModelUtils.openIntent(
                                            context,
                                            item.identifier.value,
                                            item.identifier.type,
                                            item.name
                                        )
                                    }
                                ),
                            style = textBase,
                            color = blueRegular
                        )

                        SpacerXS()
                    }
                }

                // Flips expanded back to false, which shrinks the section and brings the show-more
                // link back at index 3.
                Text(
                    stringResource(R.string.news_summary_show_less),
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = { expanded = !expanded }
                        ),
                    style = textBase,
                    color = blueRegular,
                )
            }
        }
    }
}
