/*
 * Renders one watchlist position as a card. The constructor inflates the card layout into itself.
 * handleWatchlistPosition fills the name, WKN chip, exchange/time chip, price, performance,
 * profit/loss and buy-date views from a WatchlistPositionModel, then sets which detail views and
 * menu button show and what a tap opens. The nested WatchlistPositionCardCocoon keeps the model,
 * the premium flag and the details callback, and passes them to its view's handleWatchlistPosition
 * on every bind, so a reused card is refilled from whichever position it is bound to.
 */
package de.pelreza.view.list.watchlist

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardWatchlistPerfBinding
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.setVisible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WatchlistPositionCard constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {
    /**
     * Generated binding for the card layout; every field written in handleWatchlistPosition is
     * reached through it.
     */
    private val binding: ViewCardWatchlistPerfBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so the root gets its parent only from the addView
        // below; inflating with true and then calling addView would add a child that already has a
        // parent.
        binding = ViewCardWatchlistPerfBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * A null position returns without touching any view. areDetailsEnabled is read once per call,
     * so a change in that state shows only after the next bind.
     */
    @Suppress("NestedBlockDepth")
    fun handleWatchlistPosition(
        watchlistPosition: WatchlistPositionModel?,
        fromPremiumWatchList: Boolean?,
        areDetailsEnabled: () -> Boolean
    ) {
        watchlistPosition?.let { position ->
            TextViewUtils.setText(this, R.id.name, position.name, R.string.string_nbsp)
            // A null or blank WKN hides the chip instead of showing the format string with an
            // empty value.
            if (position.wkn.isNullOrBlank()) {
                binding.chipWkn.isVisible = false
            } else {
                binding.chipWkn.text = context.getString(R.string.wkn_text, position.wkn)
                binding.chipWkn.isVisible = true
            }

            // Joins the extributor with the price time; when datetimePriceValue is null the time
            // part is an empty string.
            binding.chipExchange.text = context.getString(
                R.string.concat_strings,
                position.extributor,
                formatSameDayTime(
                    context,
                    position.datetimePriceValue
                )
            )

            // Price and short unit are joined first, and that joined text is then placed into
            // position_exchange_value.
            with(binding.labelExchangePositionValue) {
                isVisible = true
                text = context.getString(
                    R.string.position_exchange_value,
                    context.getString(R.string.concat_strings, position.price, position.priceUnitShort)
                )
            }

            with(binding) {
                valueAbsoluteCurrentPerformance.text = context.getString(
                    R.string.concat_strings,
                    position.performanceAbs,
                    position.priceUnitShort
                )
                valuePercentCurrentPerformance.text = position.performancePct
                valuePercentProfitLossPotential.text = position.profitLossPotentialPct
                valueAbsoluteProfitLossPotential.text = position.profitLossPotentialAbs
                valueDateBuy.text = position.datetimeBuy

                val detailsEnabled = areDetailsEnabled()

                // Moves the guideline from 30% to 40% of the card width when details show, e.g. on
                // a 1000 px wide card from 300 px to 400 px.
                verticalGuideline.setGuidelinePercent(if (detailsEnabled) 0.4f else 0.3f)

                // All six detail views follow the same flag, so they appear and disappear
                // together.
                chips.setVisible(detailsEnabled)
                labelProfitLossPotential.setVisible(detailsEnabled)
                valuePercentProfitLossPotential.setVisible(detailsEnabled)
                valueAbsoluteProfitLossPotential.setVisible(detailsEnabled)
                labelDateBuy.setVisible(detailsEnabled)
                valueDateBuy.setVisible(detailsEnabled)


                // Text colour comes from the numeric performance values, not from the display
                // strings set above.
                ColorUtils.applyColors(valueAbsoluteCurrentPerformance, position.performanceAbsValue)
                ColorUtils.applyColors(valuePercentCurrentPerformance, position.performancePctValue)

                // Only an explicit true hides the menu; false and null both show it and attach the
                // depot item menu for this position.
                if (fromPremiumWatchList == true) {
                    btnMenuWl.isVisible = false
                } else {
                    btnMenuWl.isVisible = true
                    MenuUtils.attachDepotItemMenu(
                        context,
                        ViewUtils.findViewById(this@WatchlistPositionCard, R.id.btn_menu_wl),
                        position
                    )
                }

                // The listener is replaced on each bind, so a tap uses the position bound last; a
                // null identifier makes the tap do nothing.
                containerItem.setOnClickListener {
                    if (position.identifier != null) {
                        ApiModelUtils.openIntent(
                            it.context,
                            position.identifier,
                            position.codeMarket
                        )
                    }
                }
            }
        }
    }

    /**
     * Null gives an empty string. A time on the current day gives HH:mm inside R.string.hour; any
     * other day uses dd.M.yyyy, where the month has no leading zero, so March shows as 3, not 03.
     */
    private fun formatSameDayTime(context: Context, date: Long?): String {
        return if (date == null) {
            ""
        } else when {
            DateUtils.isToday(date) -> {
                context.getString(
                    R.string.hour,
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(date))
                )
            }
            else -> {
                SimpleDateFormat("dd.M.yyyy", Locale.getDefault()).format(Date(date))
            }
        }
    }

    /**
     * Holds a non-null model; bind does nothing while no view is attached.
     */
    class WatchlistPositionCardCocoon(
        private val watchlistPosition: WatchlistPositionModel,
        private val fromPremiumWatchList: Boolean?,
        private val areDetailsEnabled: () -> Boolean
    ) : Container<WatchlistPositionCard>(ContainerType.WATCHLIST_POSITION_ITEM) {
        override fun bind() {
            view?.handleWatchlistPosition(
                watchlistPosition,
                fromPremiumWatchList,
                areDetailsEnabled
            )
        }
    }
}
