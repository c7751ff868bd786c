/*
 * Holds a SnippetCardV2 as the single child of a container snippet card. The nested Container
 * binds it by passing its snippet to that card's handleSnippet.
 */
package de.pelreza.view.cards.snippets

import android.content.Context

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel

/**
 * Container form of SnippetCardV2: the card itself, bound by the cocoon.
 */
class SnippetContainerCardV2(context: Context) : ContainerSnippetCard(context) {

    /**
     * Created and added at construction, so the child card exists before any bind.
     */
    private val card = SnippetCardV2(context).also { addView(it) }

    class SnippetContainerCardV2Cocoon(
        private val snippet: SnippetModel, private val context: Context?
    ) : Container<SnippetContainerCardV2>(ContainerType.SNIPPET_CARD_V2) {

        /**
         * With no view attached, view is null and binding does nothing.
         */
        override fun bind() {
            view?.card?.handleSnippet(snippet)
        }
    }
}
