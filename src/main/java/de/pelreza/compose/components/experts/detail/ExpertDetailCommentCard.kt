/*
 * Renders one expert comment as an expandable card with a date line and optional content tag on
 * top, and the HTML body plus the related product logos below. The card hands its expanded flag to
 * the content lambda, and both animated blocks switch on isExpanded.value. When collapsed, the
 * body is cut to three lines and the products show only as a row of logos. When expanded, the full
 * body shows, and each product gets its own clickable row with logo and name. The logos move
 * between the two layouts as shared elements, and every product click reports that product's
 * identifier through onProductClick.
 */
package de.pelreza.compose.components.experts.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.pelreza.compose.components.HtmlText
import de.pelreza.compose.components.shared.ExpandableCard
import de.pelreza.compose.components.WhiteCircularInstrumentLogo
import de.pelreza.compose.components.experts.tags.ContentTagChip
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.grey40
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.model.experts.ExpertCommentFeed
import de.pelreza.model.experts.TagTypeEnum
import de.pelreza.model.experts.firstOrNullByType
import de.pelreza.model.news.Identifier

/**
 * The opt-in is required because SharedTransitionLayout, sharedElement and
 * rememberSharedContentState are experimental Compose APIs.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ExpertDetailCommentCard(
    post: ExpertCommentFeed.Post,
    onProductClick: (Identifier) -> Unit,
) {
    // The date text and the tag chip go in the top slot, and the trailing weighted Spacer takes up
    // the remaining width after them.
    ExpandableCard(
        topContent = {
            Text(
                text = post.datetimeModification,
                color = grey40,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textS,
            )
            post.contentTags.firstOrNullByType(TagTypeEnum.CONTENT)?.run {
                // This block runs only when firstOrNullByType finds a CONTENT tag, so the spacer
                // and chip are both left out for posts without one.
                SpacerSM()
                ContentTagChip(this)
            }
            Spacer(Modifier.weight(1f))
        },
        content = { isExpanded ->
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Crossfades between the clamped and full body, and SizeTransform animates the
                // height change. For example, a ten-line body shows three lines ending in an
                // ellipsis when collapsed and all ten with Clip when expanded.
                AnimatedContent(
                    targetState = isExpanded.value,
                    transitionSpec = {
                        fadeIn(initialAlpha = 0f) togetherWith
                                fadeOut(targetAlpha = 0f) using
                                SizeTransform()
                    },
                    label = "text_animated_content"
                ) { animatedExpandState ->
                    HtmlText(
                        text = post.body,
                        style = textS,
                        color = if (isSystemInDarkTheme()) white else black,
                        maxLines = if (animatedExpandState) Int.MAX_VALUE else 3,
                        overflow = if (animatedExpandState) TextOverflow.Clip else TextOverflow.Ellipsis,
                    )
                }
                // Separates the body text from the product logos in both states.
                SpacerSM()
                // Provides the scope that sharedElement and rememberSharedContentState need, so a
                // logo can move between the row and the list instead of simply fading.
                SharedTransitionLayout {
                    // Uses the default AnimatedContent transition, unlike the text block above.
                    // Both branches use this AnimatedContent as their animatedVisibilityScope.
                    AnimatedContent(
                        targetState = isExpanded.value,
                        label = "logos_animated_content"
                    ) { animatedExpandState ->
                        if (animatedExpandState) {
                            // In the expanded state, products are stacked vertically, dist15x
                            // apart.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(dist15x),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // An empty product list renders no rows, leaving only the spacer
                                // below the text.
                                post.products.forEach {
                                    // The whole row is clickable here, so tapping either the logo
                                    // or the name reports the product's identifier.
                                    Row(
                                        modifier = Modifier.clickable { onProductClick(it.identifier) },
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The key "image-${it.id}" must match the key used in the
                                        // collapsed branch so the same product's logo is paired
                                        // across the two states.
                                        Surface(
                                            modifier = Modifier.sharedElement(
                                                rememberSharedContentState(key = "image-${it.id}"),
                                                animatedVisibilityScope = this@AnimatedContent,
                                            ),
                                        ) {
                                            // Both branches pass the same URLs, name and 35dp
                                            // size, so the shared-element move does not change the
                                            // logo's size.
                                            WhiteCircularInstrumentLogo(
                                                it.icon.urlCompanyLogoLarge,
                                                it.icon.urlInstrumentTypeLogo,
                                                it.name,
                                                modifier = Modifier.size(35.dp),
                                            )
                                        }
                                        // Keeps a small gap between the logo and the product name.
                                        SpacerSM()
                                        // weight(1f) gives the name all the width left after the
                                        // logo, and longer names are cut to one line with an
                                        // ellipsis.
                                        Text(
                                            text = it.name,
                                            modifier = Modifier.weight(1f),
                                            color = grey40,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = textS,
                                        )
                                    }
                                }
                            }
                        } else {
                            // In the collapsed state, only the logos show, laid out side by side
                            // dist15x apart.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(dist15x),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each product gets exactly one logo, in the same order as in the
                                // expanded list.
                                post.products.forEach {
                                    // Only the logo Surface is clickable here, since there is no
                                    // name text in this state. The click handler comes before
                                    // sharedElement in the modifier chain.
                                    Surface(
                                        modifier = Modifier
                                            .clickable { onProductClick(it.identifier) }
                                            .sharedElement(
                                                rememberSharedContentState(key = "image-${it.id}"),
                                                animatedVisibilityScope = this@AnimatedContent,
                                            ),
                                    ) {
                                        // Same logo call as in the expanded branch, so the shared
                                        // element shows identical content in both states.
                                        WhiteCircularInstrumentLogo(
                                            it.icon.urlCompanyLogoLarge,
                                            it.icon.urlInstrumentTypeLogo,
                                            it.name,
                                            modifier = Modifier.size(35.dp),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}
