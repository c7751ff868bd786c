/*
 * Renders a teaser card with up to three wikifolios, and its button leads to the full wikifolio
 * list. The base card takes the color, headline and button text from the overridden properties.
 * bind rebuilds the rows only when setHashIfDataNotNullAndNew returns true. The nested cocoon
 * keeps a position and the list, and fills the view holder's card when the adapter binds it.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel
import de.pelreza.net.Parameter
import de.pelreza.utils.IntentUtils
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.customer.AbstractCustTeaserBtnCard
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioTeaserListItem

class WikifolioTopWikifoliosTeaserCard(context: Context, attrs: AttributeSet? = null) : AbstractCustTeaserBtnCard(context, attrs) {

    override val colorResId: Int get() = R.color.wikifolio_green
    override val headlineResId: Int get() = R.string.cards_headline_top_wikifolios
    override val buttonResId: Int get() = R.string.cards_btn_all_wikifolios

    /**
     * Opens the wikifolio list screen and passes Parameter.TOP_WIKIFOLIOS under the extra key, so
     * that screen shows top wikifolios.
     */
    override fun getButtonClickIntent(view: View): Intent {
        return IntentUtils.create(view.context, R.string.intent_uri_path_customer_wikifolio_list)
                .also {
                    it.putExtra("de.pelreza.key.extra.PARAMETER", Parameter.TOP_WIKIFOLIOS)
                }
    }

    fun bind(wikifolios: List<WikifolioModel>) {
        if (setHashIfDataNotNullAndNew(wikifolios)) {
            // Clearing first keeps a rebind from adding its rows after the old ones.
            binding.container.removeAllViews()

            // The teaser shows only the first three wikifolios
            for (wikifolio in wikifolios.take(3)) {
                // Each wikifolio adds two children, its row and then a separator. Three wikifolios
                // give six children, and the last child is a separator.
                binding.container.addView(
                        WikifolioTeaserListItem(context).also { it.bind(wikifolio) })
                binding.container.addView(ListItemBlockSeparator(context, false))
            }
        }
    }

    companion object

    class WikifolioTopWikifoliosTeaserCardCocoon(position: Int, private val wikifolios: List<WikifolioModel>) : AbstractCard.RecyclerViewCocoon(position) {

        /**
         * The cast throws ClassCastException unless the adapter created this card for
         * CUST_WIKIFOLIO_TOPS_TEASER.
         */
        override fun bind(vh: AbstractCard.CardViewHolder) {
            (vh.itemView as WikifolioTopWikifoliosTeaserCard).bind(wikifolios)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_TOPS_TEASER
        }
    }
}
