/*
 * Renders a watchlist position as a card showing its lower and upper price alerts.
 * WatchlistLimitsCardCocoon holds the position model and a delete listener, and on bind it passes
 * them to handleWatchlistPosition on its attached view. That method fills in the name and exchange
 * value, then each alert section with a distance bar and a highlighted "reached" state. It then
 * fills the price, WKN and extributor chips, the overflow menu and the card click. getTime
 * supplies the reached-time text, and zero distance values are written back into the model during
 * binding.
 */
package de.pelreza.view.list.watchlist

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfLimitsBinding
import de.pelreza.fragment.portfolio.LimitDeleteRequestedListener
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils

import java.text.SimpleDateFormat
import java.util.Date

class WatchlistLimitsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Inflated unattached; the init block adds the root afterwards, which relies on this
     * initialiser coming first in declaration order.
     */
    val binding: ViewCardPfLimitsBinding = ViewCardPfLimitsBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
    }

    /**
     * Does nothing for a null position; otherwise it sets the visibility of the exchange label,
     * both alert sections and all three chips in both branches of each check.
     */
    fun handleWatchlistPosition(
        watchlist: WatchlistPositionModel?,
        listener: LimitDeleteRequestedListener
    ) {
        if (watchlist != null) {
            TextViewUtils.setText(this, R.id.name, watchlist.name, R.string.string_nbsp)
            val exchangeValue: String = watchlist.price
            // The exchange value line needs both price and short unit to be non-blank. For
            // example, price "12,50" with unit "EUR" goes through concat_strings and then into the
            // position_exchange_value template; if either is blank, the label is hidden.
            if (!exchangeValue.isBlank()) {
                val currency: String = watchlist.priceUnitShort
                if (!currency.isBlank()) {
                    binding.labelExchangePositionValue.visibility = View.VISIBLE
                    binding.labelExchangePositionValue.text = context.getString(
                        R.string.position_exchange_value,
                        context.getString(R.string.concat_strings,
                            watchlist.price,
                            watchlist.priceUnitShort)
                    )
                } else {
                    binding.labelExchangePositionValue.visibility = View.GONE
                }
            } else {
                binding.labelExchangePositionValue.visibility = View.GONE
            }

            // The lower section appears only when a lower alert price is set; a blank value hides
            // the whole section.
            if (!watchlist.lowerPriceAlerting.isBlank()) {
                binding.lower.visibility = View.VISIBLE

                TextViewUtils.setText(this, R.id.lower_price, context.getString(R.string.concat_strings,
                    watchlist.lowerPriceAlerting,
                    watchlist.priceUnitShort), R.string.string_nbsp)
                TextViewUtils.setText(this,
                    R.id.lower_difference,
                    watchlist.differenceLowerLimitPct,
                    R.string.string_nbsp)

                // Switched to determinate so that the progress value set below is drawn.
                binding.lowerIndicator.isIndeterminate = false
                // A zero distance is treated as -100, so the bar ends empty. The -100 is written
                // back into the model, so a later bind of the same object reads -100.
                if (watchlist.differenceLowerLimitPctValue == 0.0) {
                    watchlist.differenceLowerLimitPctValue = -100.0
                }
                // Progress is 100 plus the percentage, truncated by toInt: -25.4 gives 74.6, which
                // becomes 74, and -100 gives 0.
                binding.lowerIndicator.progress = (100 + watchlist.differenceLowerLimitPctValue).toInt()
                // Reached state: this branch applies the themed lower background and the dark text
                // styles, sets the reached_below label, and shows the trigger time from getTime
                // instead of the distance. It also shows the limit's own price in red and forces a
                // full bar, overriding the values set above.
                if (watchlist.limit.isLowerLimit) {
                    binding.lower.setBackgroundColor(MaterialColors.getColor(this,
                        R.attr.lowerLimitBackgroundColor))
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelLowerLimit,
                        R.style.TXT_MS_LIGHT_DARK)
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelDistanceFromLowerLimit,
                        R.style.TXT_MS_LIGHT_DARK)
                    binding.labelDistanceFromLowerLimit.text = context.getString(R.string.reached_below)
                    TextViewUtils.changeTextAppearance(context,
                        binding.lowerDifference,
                        R.style.TXT_MS_LIGHT_DARK)
                    TextViewUtils.changeTextAppearance(context, binding.lowerPrice, R.style.TXT_MS_LIGHT_DARK)
                    binding.lowerDifference.text = getTime(watchlist)
                    binding.lowerPrice.text = context.getString(R.string.concat_strings,
                        watchlist.limit.price,
                        watchlist.priceUnitShort)
                    binding.lowerPrice.setTextColor(ContextCompat.getColor(context,
                        R.color.red_regular))
                    binding.lowerIndicator.progress = 100
                } else {
                    // Not reached: this branch restores a transparent background, the regular text
                    // styles and the distance_from_limit label. That undoes, for these parts, a
                    // reached look left by an earlier bind of this view.
                    binding.lower
                        .setBackgroundColor(ContextCompat
                            .getColor(context, android.R.color.transparent))
                    TextViewUtils.changeTextAppearance(context, binding.labelLowerLimit, R.style.TXT_RS_DL)
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelDistanceFromLowerLimit,
                        R.style.TXT_RS_DL)
                    binding.labelDistanceFromLowerLimit
                        .text = context.getString(R.string.distance_from_limit)
                    TextViewUtils.changeTextAppearance(context, binding.lowerDifference, R.style.TXT_RS_DL)
                    TextViewUtils.changeTextAppearance(context, binding.lowerPrice, R.style.TXT_RS_DL)
                }
            } else {
                binding.lower.visibility = View.GONE
            }

            // The upper section mirrors the lower one for the upper alert, with the sign of the
            // distance flipped and green as the reached price colour.
            if (!watchlist.upperPriceAlerting.isBlank()) {
                binding.upper.visibility = View.VISIBLE

                TextViewUtils.setText(this, R.id.upper_price, context.getString(R.string.concat_strings,
                    watchlist.upperPriceAlerting,
                    watchlist.priceUnitShort), R.string.string_nbsp)
                TextViewUtils.setText(this,
                    R.id.upper_difference,
                    watchlist.differenceUpperLimitPct,
                    R.string.string_nbsp)

                binding.upperIndicator.isIndeterminate = false
                // A zero distance is treated as 100, so the bar ends empty, and the 100 is written
                // back into the model.
                if (watchlist.differenceUpperLimitPctValue == 0.0) {
                    watchlist.differenceUpperLimitPctValue = 100.0
                }
                // Progress is 100 minus the percentage: 30.0 gives 70, and 100 gives 0.
                binding.upperIndicator.progress = (100 - watchlist.differenceUpperLimitPctValue).toInt()
                // Reached upper limit: same overrides as the lower branch, using the upper theme
                // background, the reached_above label and a full bar.
                if (watchlist.limit.isUpperLimit) {
                    binding.upper.setBackgroundColor(MaterialColors.getColor(this,
                        R.attr.upperLimitBackgroundColor))
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelUpperLimit,
                        R.style.TXT_MS_LIGHT_DARK)
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelDistanceFromUpperLimit,
                        R.style.TXT_MS_LIGHT_DARK)
                    binding.labelDistanceFromUpperLimit.text = context.getString(R.string.reached_above)
                    TextViewUtils.changeTextAppearance(context,
                        binding.upperDifference,
                        R.style.TXT_MS_LIGHT_DARK)
                    TextViewUtils.changeTextAppearance(context, binding.upperPrice, R.style.TXT_MS_LIGHT_DARK)
                    binding.upperDifference.text = getTime(watchlist)
                    binding.upperPrice.text = context.getString(R.string.concat_strings,
                        watchlist.limit.price,
                        watchlist.priceUnitShort)
                    binding.upperPrice
                        .setTextColor(ContextCompat.getColor(context, R.color.green_regular))
                    binding.upperIndicator.progress = 100
                } else {
                    binding.upper
                        .setBackgroundColor(ContextCompat
                            .getColor(context, android.R.color.transparent))
                    TextViewUtils.changeTextAppearance(context, binding.labelUpperLimit, R.style.TXT_RS_DL)
                    TextViewUtils.changeTextAppearance(context,
                        binding.labelDistanceFromUpperLimit,
                        R.style.TXT_RS_DL)
                    binding.labelDistanceFromUpperLimit
                        .text = context.getString(R.string.distance_from_limit)
                    TextViewUtils.changeTextAppearance(context, binding.upperDifference, R.style.TXT_RS_DL)
                    TextViewUtils.changeTextAppearance(context, binding.upperPrice, R.style.TXT_RS_DL)
                }
            } else {
                binding.upper.visibility = View.GONE
            }
            val price = watchlist.price
            val currency = watchlist.priceUnitShort
            // The price chip shows only when both price and unit are non-blank; they are passed as
            // two arguments to the actual_price string.
            if (price?.isBlank() == false && currency?.isBlank() == false) {
                binding.chipPrice.visibility = View.VISIBLE
                binding.chipPrice.text = context
                    .getString(R.string.actual_price, watchlist.price, watchlist.priceUnitShort)
            } else {
                binding.chipPrice.visibility = View.GONE
            }
            val wkn = watchlist.wkn
            // The WKN and extributor chips each show only for a non-blank value and are hidden
            // otherwise.
            if (wkn?.isBlank() == false) {
                binding.chipWkn.text = context.getString(R.string.wkn_text, watchlist.wkn)
                binding.chipWkn.visibility = View.VISIBLE
            } else {
                binding.chipWkn.visibility = View.GONE
            }
            val extributor = watchlist.extributor
            if (extributor?.isBlank() == false) {
                binding.chipExtributor.text = watchlist.extributor
                binding.chipExtributor.visibility = View.VISIBLE
            } else {
                binding.chipExtributor.visibility = View.GONE
            }

            // The overflow menu on btn_menu receives this position and the delete listener passed
            // into this method.
            MenuUtils.attachLimitsItemMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), watchlist, listener)
            // Tapping the card calls ApiModelUtils.openIntent with the position's identifier and
            // codeMarket; the lambda keeps the model from this bind.
            binding.containerItem.setOnClickListener {
                ApiModelUtils.openIntent(it.context,
                    watchlist.identifier,
                    watchlist.codeMarket)
            }
        }
    }

    /**
     * On the limit's own day this returns a "today" text. The time uses "HH:mm", a 24-hour clock,
     * in the default time zone, so 14:05 shows as 14:05. Other days fall back to the model's
     * preformatted datetime.
     */
    private fun getTime(watchlist: WatchlistPositionModel): String {
        // DateUtils.isToday compares the millisecond timestamp against the current day in the
        // default time zone.
        if (DateUtils.isToday(watchlist.limit.timestamp)) {
            val time = SimpleDateFormat("HH:mm").format(Date(watchlist.limit.timestamp))
            return context.getString(R.string.today_hour, time)
        }
        return watchlist.limit.datetime
    }

    /**
     * Pairs a position and its delete listener with the WATCHLIST_LIMIT_CARD type. bind forwards
     * both to the attached view and does nothing while view is null.
     */
    class WatchlistLimitsCardCocoon(
        private val watchlistPosition: WatchlistPositionModel,
        private val listener: LimitDeleteRequestedListener
    ) : Container<WatchlistLimitsCard>(ContainerType.WATCHLIST_LIMIT_CARD) {

        override fun bind() {
            view?.handleWatchlistPosition(watchlistPosition, listener)
        }
    }
}
