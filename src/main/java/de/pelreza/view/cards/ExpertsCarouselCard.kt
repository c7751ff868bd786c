/*
 * Hosts a Compose experts carousel inside a view-based card. The card owns one ComposeView. Its
 * nested container stores a list through setData and passes that list to the card's bind when the
 * container binds. Content is only set when the list has items, and the carousel sits between two
 * small spacers.
 */
package de.pelreza.view.cards

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.compose.components.experts.carousel.ExpertsCarousel
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.model.experts.ExpertsListItem

class ExpertsCarouselCard(context: Context) : ContainerView(context) {

    private lateinit var composeView: ComposeView

    init {
        composeView = ComposeView(context)
        // Ties disposal of the composition to destruction of the view tree's lifecycle owner, not
        // to detachment, so the card can be detached and reattached without losing its
        // composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        addView(composeView)
    }

    internal fun bind(expertsCarouselData: List<ExpertsListItem>?) {
        // A null or empty list skips setContent, so the ComposeView keeps whatever it showed
        // before.
        if (expertsCarouselData?.isNotEmpty() == true) {
            composeView.setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SpacerSM()
                    ExpertsCarousel(experts = expertsCarouselData)
                    SpacerSM()
                }
            }
        }
    }

    class ExpertsCarouselCardContainer() : Container<ExpertsCarouselCard>(ContainerType.EXPERTS_CAROUSEL_CARD) {

        private var expertsCarouselData: List<ExpertsListItem>? = null
        fun setData(expertsCarouselData: List<ExpertsListItem>) {
            this.expertsCarouselData = expertsCarouselData
        }

        override fun bind() {
            view?.bind(expertsCarouselData)
        }
    }

}
