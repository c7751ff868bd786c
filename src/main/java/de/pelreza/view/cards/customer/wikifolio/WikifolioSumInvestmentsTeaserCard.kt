/*
 * Teaser card listing up to three wikifolios under a sum-of-investments headline in wikifolio
 * green, with a button that opens the full wikifolio list. The headline, color and button text
 * come from properties that AbstractCustTeaserBtnCard reads. The button's intent carries
 * Parameter.SUM_INVESTMENTS as an extra. The nested cocoon serves a RecyclerViewCardAdapter: it
 * reports the card type and binds its stored list into the card held by the view holder.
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

class WikifolioSumInvestmentsTeaserCard(context: Context, attrs: AttributeSet? = null) :
    AbstractCustTeaserBtnCard(context, attrs) {
    override val headlineResId: Int get() {
        return R.string.cards_headline_sum_investments
    }

    override val colorResId: Int get() {
        return R.color.wikifolio_green
    }

    override val buttonResId: Int get() {
        return R.string.cards_btn_all_wikifolios
    }

    override fun getButtonClickIntent(view: View): Intent {
        val intent = IntentUtils.create(view.context, R.string.intent_uri_path_customer_wikifolio_list)
        // The extra is stored under a literal key string, so whatever reads it must use exactly
        // the same string.
        intent.putExtra("de.pelreza.key.extra.PARAMETER", Parameter.SUM_INVESTMENTS)
        return intent
    }

    /** Adds the first three items of the list. If there are no wikifolios, no items are added. */
    fun bind(wikifolios: List<WikifolioModel>) {
        // If this returns false, the items from the previous bind remain.
        if (!setHashIfDataNotNullAndNew(wikifolios))
            return
        // Clearing first keeps a rebind from stacking new items under the old ones.
        binding.container.removeAllViews()
        // take(3) on five wikifolios shows the first three, on two shows both, and on an empty
        // list shows none after the clear.
        for (wikifolio in wikifolios.take(3)) {
            val item = WikifolioTeaserListItem(context)
            item.bind(wikifolio)
            binding.container.addView(item)
            // A separator follows every item, so three wikifolios produce six child views.
            binding.container.addView(ListItemBlockSeparator(context, false))
        }
    }

    companion object

    class WikifolioSumInvestmentsTeaserCardCocoon(position: Int, private val wikifolios: List<WikifolioModel>) : AbstractCard.RecyclerViewCocoon(position) {
        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_SUM_INVEST_TEASER
        }

        /**
         * The cast assumes the adapter created this card for the type returned above. Any other
         * view type throws ClassCastException here.
         */
        override fun bind(vh: AbstractCard.CardViewHolder) {
            with(vh.itemView as WikifolioSumInvestmentsTeaserCard) {
                bind(wikifolios)
            }
        }
    }
}
