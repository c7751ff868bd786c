/*
 * Shows the detail figures of one portfolio position in a titled card. A
 * PortfolioItemDetailContainerCardCocoon holds the position model, and its bind passes the model
 * to the attached card's private bind. That method writes each value into its view by id, together
 * with a fallback string. A price-like value gets the position's short unit beside it only when
 * its own value was written. The today and potential profit/loss groups are each colored from a
 * Performance rating of their own percentage value.
 */
package de.pelreza.view.cards.portfolio.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPortfolioItemDetailsBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.Performance
import de.pelreza.utils.setText
import de.pelreza.utils.setTextColor

class PortfolioItemDetailContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {
    var binding: ViewCardPortfolioItemDetailsBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCardPortfolioItemDetailsBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    class PortfolioItemDetailContainerCardCocoon(
            private val portfolioPosition: PortfolioPositionModel
    ) : Container<PortfolioItemDetailContainerCard>(ContainerType.POSITION_DETAIL_CARD) {
        override fun bind() {
            // view is nullable, so binding before a card is attached does nothing; the private
            // bind is reachable here because a nested class may use its outer class's private
            // members.
            view?.bind(portfolioPosition)
        }
    }

    private fun bind(positionModel: PortfolioPositionModel) {
        setText(R.id.number_shares, positionModel.numberShares, R.string.string_nbsp)
        setText(R.id.unit_number_shares, positionModel.numberSharesUnit, R.string.string_empty)

        // the unit is only shown next to a value that could be set
        setText(R.id.extributor, positionModel.extributor, R.string.string_hyphen_sep)
        // The inner setText returns a Boolean: on true, takeIf keeps it and run yields unitShort,
        // while on false takeIf gives null, which is passed as the unit text with string_empty as
        // the fallback.
        setText(R.id.unit_bid, setText(R.id.bid, positionModel.bid, R.string.string_hyphen_sep).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.unit_ask, setText(R.id.ask, positionModel.ask, R.string.string_hyphen_sep).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)

        setText(R.id.unit_price_buy, setText(R.id.price_buy, positionModel.priceBuy, R.string.string_nbsp).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.value_buy, positionModel.valueBuy, R.string.string_nbsp)
        setText(R.id.unit_price_value, setText(R.id.price_value, positionModel.price, R.string.string_nbsp).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.value, positionModel.valueInCurrencyPortfolio, R.string.string_nbsp)

        setText(R.id.unit_profit_loss, setText(R.id.profit_loss, positionModel.profitLossTodayAbs, R.string.string_nbsp).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.pct_today, positionModel.profitLossTodayPct, R.string.string_nbsp)
        setText(R.id.unit_profit_loss_potential, setText(R.id.profit_loss_potential, positionModel.profitLossPotentialAbs, R.string.string_nbsp).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.pct_total, positionModel.profitLossPotentialPct, R.string.string_nbsp)

        setText(R.id.unit_upper_limit, setText(R.id.upper_limit, positionModel.upperPriceAlerting, R.string.string_hyphen_sep).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)
        setText(R.id.unit_lower_limit, setText(R.id.lower_limit, positionModel.lowerPriceAlerting, R.string.string_hyphen_sep).takeIf { it }?.run { positionModel.unitShort }, R.string.string_empty)

        // Today's absolute value, percent value and unit share one color, taken from the rating of
        // profitLossTodayPctValue, so the three always match.
        val threeStarValue = Performance(positionModel.profitLossTodayPctValue).threeStarValue
        setTextColor(R.id.profit_loss, threeStarValue.backgroundColorResId)
        setTextColor(R.id.pct_today, threeStarValue.backgroundColorResId)
        setTextColor(R.id.unit_profit_loss, threeStarValue.backgroundColorResId)

        // The potential group is rated from its own percentage, so its color can differ from the
        // today group's color.
        val potentialThreeStarValue = Performance(positionModel.profitLossPotentialPctValue).threeStarValue
        setTextColor(R.id.profit_loss_potential, potentialThreeStarValue.backgroundColorResId)
        setTextColor(R.id.pct_total, potentialThreeStarValue.backgroundColorResId)
        setTextColor(R.id.unit_profit_loss_potential, potentialThreeStarValue.backgroundColorResId)
    }

    override fun getMultiCardType() = MultiCardType.WITH_TITLE
}
