/*
 * Holds a SnippetCardV1 as the single child of a container snippet card. The nested Container
 * binds it by passing its snippet to that card's handleSnippet.
 */
package de.pelreza.view.cards.snippets

import android.content.Context

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel

/**
 * Container form of SnippetCardV1: the card itself, bound by the cocoon.
 */
class SnippetContainerCardV1(context: Context) : ContainerSnippetCard(context) {

    /**
     * Created and added at construction, so the child card exists before any bind.
     */
    private val card = SnippetCardV1(context).also { addView(it) }

    class SnippetContainerCardV1Cocoon(
        private val snippet: SnippetModel, private val context: Context?
    ) : Container<SnippetContainerCardV1>(ContainerType.SNIPPET_CARD_V1) {

        /**
         * With no view attached, view is null and binding does nothing.
         */
        override fun bind() {
            view?.card?.handleSnippet(snippet)
        }
    }
}
