/*
 * Shows a wikifolio's cash amount and portfolio sum, each followed by the wikifolio's short unit,
 * in a card. The card inflates its layout once when it is built, and later binds only rewrite the
 * four text views. The nested container keeps the model and, when its bind runs, passes the model
 * to whichever card view is attached to it.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioCashBinding
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel
import de.pelreza.utils.TextViewUtils

class WikifolioCashCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    /**
     * The layout is inflated without attaching to this view (false), and `also` then adds its
     * root, so the root becomes a child exactly once.
     */
    private val binding = ViewCardCustWikifolioCashBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also {
        addView(it.root)
    }

    fun bind(wikifolio: WikifolioModel) {
        // Amount views get R.string.string_hyphen as the third argument and unit views get
        // R.string.string_empty; the same unit value fills both unit views.
        TextViewUtils.setText(binding.cash, wikifolio.cash, R.string.string_hyphen)
        TextViewUtils.setText(binding.unitCash, wikifolio.unitShortWikifolio, R.string.string_empty)
        TextViewUtils.setText(binding.sum, wikifolio.sumPortfolio, R.string.string_hyphen)
        TextViewUtils.setText(binding.unitSum, wikifolio.unitShortWikifolio, R.string.string_empty)
    }

    class WikifolioCashCardCocoon(private val wikifolio: WikifolioModel) :
        Container<WikifolioCashCard>(ContainerType.WIKIFOLIO_CASH_ITEM) {
        override fun bind() {
            // `view` is nullable, so a bind with no attached card does nothing.
            view?.bind(wikifolio)
        }
    }
}
