/*
 * Shows a wikifolio's free-text strategy description in a card. bind copies the description from
 * the snapshot into the text view. The nested cocoon hands its stored snapshot to bind once a view
 * is attached. isValid only checks that a snapshot carries a wikifolio.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioStrategyBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel

class WikifolioStrategyCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {
    private val binding: ViewCardCustWikifolioStrategyBinding = ViewCardCustWikifolioStrategyBinding.inflate(LayoutInflater.from(context), this, false)


    init {
        addView(binding.root)
    }

    /** Adds the description of the wikifolio to the card. */
    fun bind(snapshot: WikifolioSnapshotWrapperModel) {
        if (!setHashIfDataNotNullAndNew(snapshot))
            // Returning here keeps whatever description an earlier bind set.
            return

        val description = snapshot.wikifolioData?.wikifolio?.description
        // A null or empty description leaves the current text unchanged. A whitespace-only
        // description passes this check and is shown as an empty string after trimEnd.
        if (description.isNullOrEmpty()) return

        // trimEnd drops trailing whitespace and line breaks, so "Growth focus\n\n" is shown as
        // "Growth focus".
        binding.description.text = snapshot.wikifolioData.wikifolio.description.trimEnd()
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }



    companion object {
        fun isValid(snapshot: WikifolioSnapshotWrapperModel?): Boolean {
            // This can be true while the description is empty, in which case bind leaves the text
            // untouched.
            return snapshot?.wikifolioData?.wikifolio != null
        }
    }

    class WikifolioStrategyCardCocoon(private val snapshot: WikifolioSnapshotWrapperModel) : Container<WikifolioStrategyCard>(ContainerType.CUST_WIKIFOLIO_STRATEGY) {
        override fun bind() {
            view?.bind(snapshot)
        }
    }
}
