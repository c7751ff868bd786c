/*
 * Shows one wikifolio trade in a card: the wikifolio name, the creation time, and a sentence built
 * from trader, underlying, shares, price and unit with a buy or sell word. A plus or minus icon
 * matches that word. The section title is shown only at index 0, and a tap opens the wikifolio
 * when the card is clickable. The nested container stores index, trade and flag and forwards them
 * to the attached card on bind.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioTradeBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.enums.WikifolioTypeOrder
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class WikifolioTradeCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    private val binding = ViewCardCustWikifolioTradeBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also {
        addView(it.root)
    }

    private val index = -1

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    fun bind(
        index: Int,
        trade: WikifolioTradeModel,
        clickable: Boolean,
    ) {
        if (trade.instrumentWikifolio == null) return
        // For example index 0 shows the title and index 1 hides it with GONE.
        if (index != 0)
            binding.sectionTitle.visibility = View.GONE
        else
            binding.sectionTitle.visibility = View.VISIBLE

        TextViewUtils.setText(this, R.id.abstrct, trade.instrumentWikifolio.name)
        TextViewUtils.setText(this, R.id.time, trade.datetimeCreation)

        // `===` compares identity, which for enum constants gives the same result as `==`; only
        // the two buy order codes count as a buy.
        if (trade.codeTypeOrder === WikifolioTypeOrder.ORDER_BUY_LIMIT || trade.codeTypeOrder === WikifolioTypeOrder.ORDER_BUY_QUOTE) {
            // The format gets six arguments in this order: trader name, underlying name, number of
            // shares, transaction price, unit, then the resource text for buy or sell.
            binding.description.text = resources.getString(
                R.string.customer_wikifolio_trade_description, trade.nameTrader,
                trade.instrumentUnderlying.name, trade.numberShares, trade.priceTransaction,
                trade.unitShort, resources.getString(R.string.customer_wikifolio_trade_buy)
            )
            ImageViewUtils.setImageResource(this, R.id.icon, R.drawable.ic_baseline_add_circle_24)
        } else {
            binding.description.text = resources.getString(
                R.string.customer_wikifolio_trade_description, trade.nameTrader,
                trade.instrumentUnderlying.name, trade.numberShares, trade.priceTransaction,
                trade.unitShort, resources.getString(R.string.customer_wikifolio_trade_sell)
            )
            ImageViewUtils.setImageResource(this, R.id.icon, R.drawable.ic_baseline_remove_circle_24)
        }

        // When clickable is false, this card neither sets nor removes a listener.
        if (clickable)
            super.setOnClickListener {
                ApiModelUtils.openIntent(context, trade.instrumentWikifolio, false)
            }
    }

    class WikifolioTradeCardCocoon(
        private val index: Int,
        private val trade: WikifolioTradeModel,
        private val clickable: Boolean,
    ) :
        Container<WikifolioTradeCard>(ContainerType.WIKIFOLIO_TRADE_ITEM) {
        override fun bind() {
            // Forwards the stored values only if a card is attached; `view` may be null.
            view?.bind(index, trade, clickable)
        }
    }
}
