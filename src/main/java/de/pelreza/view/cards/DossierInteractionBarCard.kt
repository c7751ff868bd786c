/*
 * Places a Compose dossier interaction bar inside a view-based card so that it can be driven by a
 * Container object. The card builds one ComposeView when it is constructed and attaches it as its
 * only child. Each call to bind replaces that view's content with the bar, framed above and below
 * by small spacers. The nested container holds the quote, identifier, color resource ids,
 * news-summary flag and optional click override, and passes them to the card's bind when a card
 * view is present.
 */
package de.pelreza.view.cards

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.compose.components.dossier.DossierInteractionBar
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.QuoteModel

class DossierInteractionBarCard(context: Context) : ContainerView(context) {

    private val composeView: ComposeView =
        ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is detached, so detaching and reattaching the card keeps its
            // composition.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // The qualified this refers to the card, not the ComposeView, so the view is attached
            // during property initialization, before any bind can run.
            this@DossierInteractionBarCard.addView(this)
        }

    internal fun bind(
        quote: QuoteModel,
        identifier: Identifier,
        @ColorRes buttonBackgroundColor: Int,
        @ColorRes buttonTintColor: Int,
        showNewsSummary: Boolean,
        overrideOnBuySellClick: (() -> Unit)?,
    ) {
        // setContent replaces any earlier content, so binding again with new values redraws the
        // bar instead of adding a second one.
        composeView.setContent {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                SpacerSM()
                // Both color arguments are resolved here from resource ids, so the Int parameters
                // must be color resource ids, as their annotations require.
                DossierInteractionBar(
                    identifier = identifier,
                    backgroundColor = colorResource(id = buttonBackgroundColor),
                    iconTintColor = colorResource(id = buttonTintColor),
                    quote = quote,
                    onBuySellClick = overrideOnBuySellClick,
                    showNewsSummary = showNewsSummary,
                )
                SpacerSM()
            }
        }
    }

    class DossierInteractionBarCardContainer(
        private val quote: QuoteModel,
        private val identifier: Identifier,
        @ColorRes private val buttonBackgroundColor: Int,
        @ColorRes private val buttonTintColor: Int,
        private val showNewsSummary: Boolean,
        private val overrideOnBuySellClick: (() -> Unit)? = null,
    ) : Container<DossierInteractionBarCard>(ContainerType.DOSSIER_INTERACTION_BAR_CARD) {

        /**
         * The view may be null; in that case the safe call skips binding and the container's
         * values are not shown.
         */
        override fun bind() {
            with(view) {
                this?.bind(
                    quote = quote,
                    identifier = identifier,
                    buttonBackgroundColor = buttonBackgroundColor,
                    buttonTintColor = buttonTintColor,
                    showNewsSummary = showNewsSummary,
                    overrideOnBuySellClick = overrideOnBuySellClick,
                )
            }
        }
    }
}
