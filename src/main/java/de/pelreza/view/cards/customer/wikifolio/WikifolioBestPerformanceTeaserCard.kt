/*
 * Builds a teaser card that shows at most two wikifolios and a button leading to the wikifolio
 * list with the one-month performance parameter. The cocoon keeps the list for one recycler
 * position and reports the adapter type. On bind it casts the view holder's item view to this card
 * and passes the list on. The card's bind rebuilds its container only when
 * setHashIfDataNotNullAndNew reports new data, adding a separator after each row.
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
import de.pelreza.view.cards.customer.AbstractCustTeaserBtnCard
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioTeaserListItem

class WikifolioBestPerformanceTeaserCard(context: Context, attrs: AttributeSet? = null)
    : AbstractCustTeaserBtnCard(context, attrs) {

    override val colorResId: Int get() = R.color.wikifolio_green
    override val headlineResId: Int get() = R.string.cards_headline_best_performance_1_month
    override val buttonResId: Int get() = R.string.cards_btn_all_wikifolios

    /**
     * The list screen receives Parameter.PERFORMANCE_1M under the parameter extra key, matching
     * this card's one-month headline.
     */
    override fun getButtonClickIntent(view: View): Intent {
        return IntentUtils.create(view.context, R.string.intent_uri_path_customer_wikifolio_list).apply {
            putExtra("de.pelreza.key.extra.PARAMETER", Parameter.PERFORMANCE_1M)
        }
    }

    fun bind(wikifolios: List<WikifolioModel>) {
        // When the helper returns false, the rows from the previous bind stay untouched.
        if (setHashIfDataNotNullAndNew(wikifolios)) {
            // Clears the old rows first so that a rebind does not append duplicates.
            binding.container.removeAllViews()
            // For example, five wikifolios give two rows, each followed by a separator, so the
            // container holds four views. An empty list leaves the container empty.
            wikifolios.take(2).forEach {
                val item = WikifolioTeaserListItem(context).apply {
                    bind(it)
                }

                binding.container.run {
                    addView(item)
                    addView(ListItemBlockSeparator(this@WikifolioBestPerformanceTeaserCard.context, false))
                }
            }
        }
    }

    companion object

    class WikifolioBestPerformanceTeaserCardCocoon(
            position: Int,
            private val wikifolios: List<WikifolioModel>
    ) : RecyclerViewCocoon(position) {

        override fun getType() = RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_BEST_PERF_TEASER

        /**
         * The cast relies on the adapter creating a WikifolioBestPerformanceTeaserCard for this
         * type; any other view would throw ClassCastException.
         */
        override fun bind(vh: CardViewHolder) {
            (vh.itemView as WikifolioBestPerformanceTeaserCard).bind(wikifolios)
        }
    }
}
