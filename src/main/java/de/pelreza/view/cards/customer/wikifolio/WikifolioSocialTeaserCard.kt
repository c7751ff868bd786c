/*
 * Shows a fixed wikifolio social teaser layout in a recycler list; its cocoon gives the adapter
 * the card type and binds no data.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.view.cards.AbstractCard

class WikifolioSocialTeaserCard(context: Context, attrs: AttributeSet? = null)
    : AbstractCard(context, attrs) {

    class WikifolioSocialTeaserCardCocoon(position: Int)
        : RecyclerViewCocoon(position) {

        override fun getType() = RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_SOCIAL_TEASER

        override fun bind(vh: CardViewHolder) {

        }
    }

    init {
        // Inflated against this card but not attached, then added once, so the layout root is a
        // child with params built from this card.
        LayoutInflater.from(context).inflate(R.layout.view_card_cust_wikifolio_social_teaser, this, false).let {
            addView(it)
        }
    }
}
