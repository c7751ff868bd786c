/*
 * Renders a teaser card with up to three wikifolio trades, and its button leads to the full trade
 * list. The base card takes the color, headline and button text from the overridden properties.
 * bind rebuilds the rows only when setHashIfDataNotNullAndNew returns true. The nested cocoon
 * keeps a position and the trades, and binds them into the card that the adapter created for
 * CUST_WIKIFOLIO_TRADES_TEASER.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel
import de.pelreza.net.Parameter
import de.pelreza.utils.IntentUtils
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.customer.AbstractCustTeaserBtnCard
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioTradeListItem

class WikifolioTradesTeaserCard(context: Context, attrs: AttributeSet? = null) : AbstractCustTeaserBtnCard(context, attrs) {

    override val colorResId: Int get() = R.color.wikifolio_green
    override val headlineResId: Int get() = R.string.cards_headline_trades
    override val buttonResId: Int get() = R.string.cards_btn_all_trades

    /**
     * The target path is the same as the top-wikifolios card's. Only
     * Parameter.WIKIFOLIO_TRADE_LIST tells the screen to list trades.
     */
    override fun getButtonClickIntent(view: View): Intent {
        return IntentUtils.create(view.context, R.string.intent_uri_path_customer_wikifolio_list)
                .also {
                    it.putExtra("de.pelreza.key.extra.PARAMETER", Parameter.WIKIFOLIO_TRADE_LIST)
                }
    }

    fun bind(trades: List<WikifolioTradeModel>) {
        if (setHashIfDataNotNullAndNew(trades)) {
            // Old rows are removed so that new data replaces them instead of being appended to
            // them.
            binding.container.removeAllViews()

            // The teaser shows only the first three trades
            for (trade in trades.take(3)) {
                // Every trade row is bound with true as its second argument and is followed by a
                // separator. Two trades therefore give four children.
                binding.container.addView(WikifolioTradeListItem(context).also { it.bind(trade, true) })
                binding.container.addView(ListItemBlockSeparator(context, false))
            }
        }
    }

    companion object

    class WikifolioTradesTeaserCardCocoon(position: Int, private val trades: List<WikifolioTradeModel>) : AbstractCard.RecyclerViewCocoon(position) {
        override fun bind(vh: AbstractCard.CardViewHolder) {
            (vh.itemView as WikifolioTradesTeaserCard).bind(trades)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_TRADES_TEASER
        }
    }
}
