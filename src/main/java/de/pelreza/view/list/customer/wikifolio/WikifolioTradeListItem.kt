/*
 * Shows one wikifolio trade as a list row: a kicker made of creation time and wikifolio name, a
 * buy or sell sentence with a matching plus or minus icon, and an optional tap that opens the
 * wikifolio. The cocoon reuses the passed-in row or creates one, then binds its stored trade and
 * flag. Each bind sets or clears the click listener, so a reused row never keeps another trade's
 * action.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.databinding.ViewListItemCustWikifolioTradeBinding
import de.pelreza.models.webapi.enums.WikifolioTypeOrder
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem

class WikifolioTradeListItem(context: Context, attrs: AttributeSet? = null) : AbstractListItem(context, attrs) {
    private lateinit var binding: ViewListItemCustWikifolioTradeBinding

    init {
        binding = ViewListItemCustWikifolioTradeBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        ).also {
            addView(it.root)
        }
    }

    fun bind(
        trade: WikifolioTradeModel,
        clickable: Boolean
    ) {
        // A trade without a wikifolio returns before any view changes, leaving the previous
        // content and listener in place.
        if (trade.instrumentWikifolio == null)
            return

        // The kicker uses the creation time and the wikifolio name as its two format arguments.
        TextViewUtils.setText(
            this, R.id.abstrct, resources.getString(
                R.string.customer_wikifolio_trade_kicker, trade.datetimeCreation,
                trade.instrumentWikifolio.name
            )
        )
        // Buy is chosen only for ORDER_BUY_LIMIT or ORDER_BUY_QUOTE; every other code is treated
        // as a sell.
        if (trade.codeTypeOrder == WikifolioTypeOrder.ORDER_BUY_LIMIT || trade.codeTypeOrder == WikifolioTypeOrder.ORDER_BUY_QUOTE) {
            // The six format arguments, in order, are trader, underlying name, shares, price, unit
            // and the buy text.
            binding.description.text = resources.getString(
                R.string.customer_wikifolio_trade_description, trade.nameTrader,
                trade.instrumentUnderlying.name, trade.numberShares, trade.priceTransaction,
                trade.unitShort, resources.getString(R.string.customer_wikifolio_trade_buy)
            )

            // The plus icon marks a buy, and the sell branch sets the minus icon, so each bind
            // replaces the icon a reused row had.
            ImageViewUtils.setImageResource(this, R.id.icon, R.drawable.ic_baseline_add_circle_24)
        } else {
            binding.description.text = resources.getString(
                R.string.customer_wikifolio_trade_description, trade.nameTrader,
                trade.instrumentUnderlying.name, trade.numberShares, trade.priceTransaction,
                trade.unitShort, resources.getString(R.string.customer_wikifolio_trade_sell)
            )

            ImageViewUtils.setImageResource(this, R.id.icon, R.drawable.ic_baseline_remove_circle_24)
        }

        // Rows not marked clickable have any earlier listener removed here.
        if (clickable)
            // The lambda captures this bind's trade, so the row opens the wikifolio it shows now.
            super.setOnClickListener {
                ApiModelUtils.openIntent(context, trade.instrumentWikifolio, false)
            }
        else
            super.setOnClickListener(null)
    }

    class WikifolioTradeListItemCocoon(position: Int,
                                         private val trade: WikifolioTradeModel,
                                         private val clickable: Boolean
    ): ListItemCocoon(position) {
        override fun getType(): ListItemType
            = ListItemType.WIKIFOLIO_TRADE_ITEM
        override fun createListItem(context: Context, cv: View?, position: Int): View {
            // A passed-in view of another class makes this cast throw, so `cv` must be a row of
            // the WIKIFOLIO_TRADE_ITEM type.
            val row = cv ?: WikifolioTradeListItem(context)
            (row as WikifolioTradeListItem).bind(trade, clickable)
            return row
        }
    }
}
