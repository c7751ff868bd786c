/*
 * Binds one portfolio position with price-alert limits into a card: the name, a current-price
 * label and chip, a lower and an upper limit section each with a progress bar, WKN and extributor
 * chips, a menu on btn_menu and a tap target that opens the instrument. The nested cocoon holds
 * the model and the delete listener and calls handlePortfolioPosition from bind. Each limit
 * section appears only when its alerting price is set. It then switches between a reached style
 * (tinted background, time of the limit, limit price, full bar) and a neutral distance style,
 * depending on the flags in pp.limit. Binding also writes default values back into the model's
 * numeric difference fields when they are zero.
 */
package de.pelreza.view.list.portfolio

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
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils

import java.text.SimpleDateFormat
import java.util.Date

class PortfolioLimitsCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    /**
     * Inflated without attaching to this view and then added once in init; every binding reference
     * below relies on that single child.
     */
    val binding = ViewCardPfLimitsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Runs on each bind of the cocoon. A null model returns at once and leaves every view as an
     * earlier call set it.
     */
    fun handlePortfolioPosition(
        pp: PortfolioPositionModel?,
        listener: LimitDeleteRequestedListener
    ) {
        if (pp == null) return
        TextViewUtils.setText(this, R.id.name, pp.name, R.string.string_nbsp)

        // The label needs both price and unit, and is hidden if either is blank. The same test is
        // repeated for chipPrice further down.
        if (pp.price.isNotBlank() && pp.unitShort.isNotBlank()) {
            val price = context.getString(R.string.concat_strings, pp.price, pp.unitShort)
            binding.labelExchangePositionValue.setText(
                context.getString(
                    R.string.position_exchange_value,
                    price
                )
            )
            binding.labelExchangePositionValue.visibility = View.VISIBLE
        } else {
            binding.labelExchangePositionValue.visibility = View.GONE
        }

        // The lower section exists only when a lower alerting price is set. pp.unitShort is
        // appended even when it is blank.
        if (pp.lowerPriceAlerting.isNotBlank()) {
            binding.lower.visibility = View.VISIBLE
            val price = context.getString(R.string.concat_strings, pp.lowerPriceAlerting, pp.unitShort)
            TextViewUtils.setText(this, R.id.lower_price, price, R.string.string_nbsp)

            // The difference text comes preformatted from the model, while the bar below uses its
            // numeric counterpart.
            TextViewUtils.setText(this, R.id.lower_difference, pp.differenceLowerLimitPct, R.string.string_nbsp)

            binding.lowerIndicator.apply {
                isIndeterminate = false
                // Since the value is already negative and going up to 0%
                // If the value has not been set set the value to -100% 
                if (pp.differenceLowerLimitPctValue == 0.0) {
                    // Writes back into the model, so the default stays in pp for later binds and
                    // for any other reader of this field.
                    pp.differenceLowerLimitPctValue = -(100).toDouble()
                }
                // Maps the negative distance onto 0..100. For example, -25.0 gives 75, and -100
                // (also the zero default) gives 0. toInt truncates toward zero, so -12.7 gives 87.
                progress = (100 + pp.differenceLowerLimitPctValue).toInt()
            }
            // The reached state overwrites the price and difference texts set above, so this block
            // must stay after those calls.
            if (pp.limit.isLowerLimit) {
                binding.lower.setBackgroundColor(MaterialColors.getColor(this, R.attr.lowerLimitBackgroundColor))

                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelLowerLimit,
                    R.style.TXT_MS_LIGHT_DARK
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelDistanceFromLowerLimit,
                    R.style.TXT_MS_LIGHT_DARK
                )

                // The label swaps from distance wording to reached wording; the else branch swaps
                // it back.
                binding.labelDistanceFromLowerLimit.text = context.getString(R.string.reached_below)

                TextViewUtils.changeTextAppearance(
                    context,
                    binding.lowerDifference,
                    R.style.TXT_MS_LIGHT_DARK
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.lowerPrice,
                    R.style.TXT_MS_LIGHT_DARK
                )

                // In the reached state the difference field shows when the limit fired instead of
                // a percentage.
                val time = getTime(pp)
                binding.lowerDifference.text = time

                // Shows the price stored on the limit, not the lower alerting price written a few
                // lines earlier.
                val limitPrice = context.getString(R.string.concat_strings, pp.limit.price, pp.unitShort)
                binding.lowerPrice.text = limitPrice

                binding.lowerPrice.setTextColor(
                    ContextCompat.getColor(context, R.color.red_regular)
                )
                // Forces a full bar, replacing the value computed from the difference.
                binding.lowerIndicator.progress = 100
            } else {

                // The neutral state restores a transparent background and TXT_RS_DL styles.
                // Without this, a card previously bound in the reached state would keep the tint
                // and styles, because these setters persist on the views.
                binding.lower.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )

                TextViewUtils.changeTextAppearance(context, binding.labelLowerLimit, R.style.TXT_RS_DL)
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.lowerPrice,
                    R.style.TXT_RS_DL
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelDistanceFromLowerLimit,
                    R.style.TXT_RS_DL
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.lowerDifference,
                    R.style.TXT_RS_DL
                )

                binding.labelDistanceFromLowerLimit.text =
                    context.getString(R.string.distance_from_limit)


            }
        } else {
            // Without a lower alerting price the whole section is hidden, and none of its inner
            // views are touched.
            binding.lower.visibility = View.GONE
        }
        // Mirrors the lower section, using the upper fields, the upper background attribute,
        // reached_above and a green limit price.
        if (pp.upperPriceAlerting.isNotBlank()) {
            binding.upper.visibility = View.VISIBLE
            val price = context.getString(R.string.concat_strings, pp.upperPriceAlerting, pp.unitShort)
            TextViewUtils.setText(this, R.id.upper_price, price, R.string.string_nbsp)

            TextViewUtils.setText(this, R.id.upper_difference, pp.differenceUpperLimitPct, R.string.string_nbsp)
            binding.upperIndicator.apply {
                isIndeterminate = false
                // Since the value is already positive from 0% to 100%
                // If the value has not been set set the value to 100%
                if (pp.differenceUpperLimitPctValue == 0.0) {
                    // Same write-back into the model as the lower default, here with a positive
                    // 100.
                    pp.differenceUpperLimitPctValue = (100.0)
                }
                // Positive distance maps inversely. For example, 30.0 gives 70, and the 100
                // default gives 0.
                progress = (100 - pp.differenceUpperLimitPctValue).toInt()
            }
            if (pp.limit.isUpperLimit) {
                // MaterialColors.getColor resolves the attribute from this view's theme, so the
                // tint follows the active theme.
                binding.upper.setBackgroundColor(MaterialColors.getColor(this, R.attr.upperLimitBackgroundColor))


                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelUpperLimit,
                    R.style.TXT_MS_LIGHT_DARK
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelDistanceFromUpperLimit,
                    R.style.TXT_MS_LIGHT_DARK
                )
                binding.labelDistanceFromUpperLimit.text = context.getString(R.string.reached_above)

                TextViewUtils.changeTextAppearance(
                    context,
                    binding.upperDifference,
                    R.style.TXT_MS_LIGHT_DARK
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.upperPrice,
                    R.style.TXT_MS_LIGHT_DARK
                )

                // Both reached branches format pp.limit, so a position carries a single limit time
                // and price whichever side fired.
                val time = getTime(pp)
                binding.upperDifference.text = time

                val limitPrice = context.getString(R.string.concat_strings, pp.limit.price, pp.unitShort)
                binding.upperPrice.text = limitPrice

                binding.upperPrice.setTextColor(
                    ContextCompat.getColor(context, R.color.green_regular)
                )

                // Full bar, as in the lower reached state.
                binding.upperIndicator.progress = 100
            } else {

                binding.upper.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                TextViewUtils.changeTextAppearance(context, binding.labelUpperLimit, R.style.TXT_RS_DL)
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.upperPrice,
                    R.style.TXT_RS_DL
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.labelDistanceFromUpperLimit,
                    R.style.TXT_RS_DL
                )
                TextViewUtils.changeTextAppearance(
                    context,
                    binding.upperDifference,
                    R.style.TXT_RS_DL
                )

                binding.labelDistanceFromUpperLimit.text =
                    context.getString(R.string.distance_from_limit)
            }
        } else {
            // Without an upper alerting price the section is hidden, and its inner views keep
            // whatever an earlier bind set.
            binding.upper.visibility = View.GONE
        }
        if (pp.price.isNotBlank() && pp.unitShort.isNotBlank()) {
            binding.chipPrice.text =
                context.getString(R.string.actual_price, pp.price, pp.unitShort)
            binding.chipPrice.visibility = View.VISIBLE
        } else {
            binding.chipPrice.visibility = View.GONE
        }

        // WKN
        if (pp.wkn.isNotBlank()) {
            binding.chipWkn.text = context.getString(R.string.wkn_text, pp.wkn)
            binding.chipWkn.visibility = View.VISIBLE
        } else {
            binding.chipWkn.visibility = View.GONE
        }

        // extributor
        if (pp.extributor.isNotBlank()) {
            binding.chipExtributor.text = pp.extributor
            binding.chipExtributor.visibility = View.VISIBLE
        } else {
            binding.chipExtributor.visibility = View.GONE
        }

        // Buttons/Menu
        MenuUtils.attachLimitsItemMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), pp, listener)

        // Container
        binding.containerItem.setOnClickListener {
            // Opens the instrument from pp.identifier and pp.codeMarket, both read when the tap
            // happens.
            ApiModelUtils.openIntent(it.context, pp.identifier, pp.codeMarket)
        }
    }

    /**
     * A limit timestamped today shows only hour and minute inside today_hour. Older limits show
     * the model's preformatted datetime. SimpleDateFormat here uses the default locale and time
     * zone.
     */
    private fun getTime(pp: PortfolioPositionModel): String =
        if (DateUtils.isToday(pp.limit.timestamp)) {
            val hour = SimpleDateFormat("HH:mm").format(Date(pp.limit.timestamp))
            context.getString(R.string.today_hour, hour)

        } else {
            pp.limit.datetime
        }

    /**
     * Keeps the model and listener until a view is attached. bind does nothing while view is null.
     */
    class PortfolioLimitsCardCocoon(
        private val portfolioPosition: PortfolioPositionModel,
        private val listener: LimitDeleteRequestedListener
    ) :
        Container<PortfolioLimitsCard>(ContainerType.PORTFOLIO_LIMIT_CARD) {

        override fun bind() {
            view?.handlePortfolioPosition(portfolioPosition, listener)
        }
    }
}
