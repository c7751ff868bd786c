/*
 * Hosts the Compose news summary carousel inside the adapter's view-based list. The container
 * keeps a NewsSummaryViewModel and on bind hands it to the view, which sets Compose content
 * showing the carousel inside Finanzen100Theme. The Hilt annotation and the generated base class
 * make the view injectable.
 */
package de.pelreza.view.cards

import android.content.Context

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel
import de.pelreza.compose.components.news.summary.carousel.NewsSummaryCarousel
import de.pelreza.compose.theme.Finanzen100Theme

@AndroidEntryPoint
class NewsSummaryCarouselCard(context: Context) : Hilt_NewsSummaryCarouselCard(context) {

    private var composeView = ComposeView(context).apply {
        // The composition is disposed only when the view tree's lifecycle is destroyed, not on
        // detach, so a card scrolled off and back keeps its composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    class NewsSummaryCarouselCardContainer(
        private val newsSummaryViewModel: NewsSummaryViewModel
    ) : Container<NewsSummaryCarouselCard>(ContainerType.NEWS_SUMMARY_CAROUSEL_CARD) {
        override fun bind() {
            view?.bind(newsSummaryViewModel)
        }
    }

    internal fun bind(newsSummaryViewModel: NewsSummaryViewModel) {
        // Every bind replaces the whole content, so a rebound card shows the carousel for the
        // latest view model.
        composeView.setContent {
            Finanzen100Theme {
                NewsSummaryCarousel(viewModel = newsSummaryViewModel)
            }
        }
    }

    init {
        addView(composeView)
    }
}
