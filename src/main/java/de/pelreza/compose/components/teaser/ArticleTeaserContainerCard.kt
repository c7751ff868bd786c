/*
 * Embeds the View-based ArticleTeaserContainerCard in Compose through AndroidView, so the same
 * card can appear in Compose layouts.
 */
package de.pelreza.compose.components.teaser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.view.cards.teaser.ArticleTeaserContainerCard

@Composable
fun ArticleTeaserContainerCard(
    articleTeaserModel: ArticleTeaserModel,
    modifier: Modifier = Modifier
) {
    // The factory creates the view once; update runs after that and again on recomposition,
    // rebinding the latest articleTeaserModel so the card tracks the parameter.
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            ArticleTeaserContainerCard(context)
        },
        update = { view ->
            view.bind(articleTeaserModel)
        }
    )
}
