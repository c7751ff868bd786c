/*
 * Holds a SnippetCardClassic as the single child of a container snippet card. The nested Container
 * binds it by passing its snippet to that card's handleSnippet.
 */
package de.pelreza.view.cards.snippets

import android.content.Context

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel

/**
 * Container form of SnippetCardClassic: the card itself, bound by the cocoon.
 */
class SnippetContainerCardClassic(context: Context) : ContainerSnippetCard(context) {

    /**
     * Created and added at construction, so the child card exists before any bind.
     */
    private val card = SnippetCardClassic(context).also { addView(it) }

    class SnippetCardContainer(
        private val snippet: SnippetModel, private val context: Context?
    ) : Container<SnippetContainerCardClassic>(ContainerType.SNIPPET_CARD_CLASSIC) {

        /**
         * With no view attached, view is null and binding does nothing.
         */
        override fun bind() {
            view?.card?.handleSnippet(snippet)
        }
    }
}
