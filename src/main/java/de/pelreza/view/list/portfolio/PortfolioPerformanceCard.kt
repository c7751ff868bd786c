/*
 * Binds a portfolio position into a performance card: the name, a row of detail chips (WKN,
 * shares, position value, average price, exchange with price time), the exchange value label, and
 * profit/loss for today and since buying. Each profit/loss value is coloured from its numeric
 * counterpart. A menu is attached to btn_menu, and tapping the container opens the instrument when
 * an identifier exists. The cocoon keeps the model and a details-flag provider and forwards both
 * on bind. The whole chip row is shown or hidden from that provider on every bind.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfPerfBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PortfolioPerformanceCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    val binding = ViewCardPfPerfBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * areDetailsEnabled is called once per bind, so a changed setting appears only after the card
     * is bound again.
     */
    fun handlePortfolioPosition(pp: PortfolioPositionModel?, areDetailsEnabled: () -> Boolean) {
        if (pp == null) return
        TextViewUtils.setText(this, R.id.name, pp.name, R.string.string_nbsp)

        // WKN
        if (!pp.wkn.isNullOrBlank()) {
            binding.chipWkn.text = context.getString(R.string.wkn_text, pp.wkn)
            binding.chipWkn.visibility = View.VISIBLE
        } else {
            binding.chipWkn.visibility = View.GONE
        }

        //piece
        if (!pp.numberSharesUnit.isNullOrBlank()) {
            // Visibility depends only on the unit; numberShares is shown as it is, whatever its
            // value.
            binding.chipPieces.text =
                context.getString(R.string.concat_strings, pp.numberShares, pp.numberSharesUnit)
            binding.chipPieces.visibility = View.VISIBLE
        } else {
            binding.chipPieces.visibility = View.GONE
        }

        // positionvalue
        if (!pp.valueInCurrencyPortfolio.isNullOrBlank()) {
            val positionValue = context.getString(
                R.string.concat_strings,
                pp.valueInCurrencyPortfolio,
                pp.unitShort
            )
            // The position value is combined with the unit first and then wrapped in
            // position_value.
            binding.chipPositionValue.text = context.getString(R.string.position_value, positionValue)
            binding.chipPositionValue.visibility = View.VISIBLE
        } else {
            binding.chipPositionValue.visibility = View.GONE
        }
        // average price
        binding.chipAveragePrice.text = context.getString(
            R.string.position_average_price,
            pp.priceBuy,
            pp.unitShort
        )
        // Exchange time
        val text = context.getString(
            R.string.concat_strings, pp.extributor, formatSameDayTime(
                context,
                pp.datetimePriceValue
            )
        )

        // Joins the extributor with the formatted price time. A null time contributes an empty
        // string, so only the extributor remains.
        binding.chipExchange.text = text

        //Visibility

        binding.chips.visibility = if (areDetailsEnabled()) View.VISIBLE else View.GONE

        // exchange position value
        val exchangePositionValue = context.getString(R.string.concat_strings, pp.price, pp.unitShort)
        // Unlike the limits card, this label is always set and never hidden, even when price or
        // unit is blank.
        binding.labelExchangePositionValue.text = context.getString(
            R.string.position_exchange_value,
            exchangePositionValue
        )

        // current performance
        binding.valuePercentCurrentPerformance.text =
            context.getString(R.string.concat_strings, pp.price, pp.unitShort)
        // Absolute amounts get the unit appended, while percentage strings from the model are
        // shown as given.
        binding.valueAbsoluteCurrentPerformance.text =
            context.getString(R.string.concat_strings, pp.profitLossTodayAbs, pp.unitShort)
        binding.valuePercentCurrentPerformance.text = pp.profitLossTodayPct

        // Colour is derived from the numeric model fields rather than from the displayed text, so
        // text and colour each follow their own field.
        ColorUtils.applyColors(binding.valueAbsoluteCurrentPerformance, pp.profitLossTodayAbsValue)
        ColorUtils.applyColors(binding.valuePercentCurrentPerformance, pp.profitLossTodayPctValue)


        // performance since buy
        binding.valuePercentFrombuyPerformance.text = pp.profitLossPotentialPct
        binding.valueAbsoluteFrombuyPerformance.text =
            context.getString(R.string.concat_strings, pp.profitLossPotentialAbs, pp.unitShort)
        // Same colouring rule for the since-buy row, again pairing each text view with its numeric
        // field.
        ColorUtils.applyColors(binding.valueAbsoluteFrombuyPerformance, pp.profitLossPotentialAbsValue)
        ColorUtils.applyColors(binding.valuePercentFrombuyPerformance, pp.profitLossPotentialPctValue)
        // Buttons/Menu
        MenuUtils.attachDepotItemMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), pp)

        // Container
        binding.containerItem.setOnClickListener {
            // Without an identifier the tap does nothing.
            pp.identifier?.let { identifier ->
                ApiModelUtils.openIntent(it.context, identifier, pp.codeMarket)
            }
        }
    }

    /**
     * Null returns an empty string, and a time from today gives HH:mm wrapped in R.string.hour.
     * Any other day gives day, month without leading zero and four-digit year, all in the default
     * locale and time zone.
     */
    private fun formatSameDayTime(context: Context, date: Long?): String {
        date ?: return ""
        return if (DateUtils.isToday(date)) {
            val hour = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(date))
            context.getString(R.string.hour, hour)
        } else {
            SimpleDateFormat("dd.M.yyyy", Locale.getDefault()).format(Date(date))
        }
    }

    /**
     * bind does nothing while no view is attached; otherwise it passes the model and the unchanged
     * lambda.
     */
    class PortfolioPerformanceCardCocoon(
        private val pp: PortfolioPositionModel,
        private val areDetailsEnabled: () -> Boolean
    ) : Container<PortfolioPerformanceCard>(ContainerType.PORTFOLIO_PERFORMANCE_ITEM) {
        override fun bind() {
            view?.handlePortfolioPosition(pp, areDetailsEnabled)
        }
    }

}
