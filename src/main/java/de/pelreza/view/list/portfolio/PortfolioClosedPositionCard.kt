/*
 * Fills a card that describes a closed portfolio position. On bind, the cocoon passes its model to
 * the card if the container currently holds a view. The card then writes the name, the chips, the
 * buy and sell price and value, the fees, the payouts, the realized gain and the yield into the
 * inflated binding. It colors the gain and yield texts from their numeric values. The fee and
 * payout rows are shown or hidden on every call, so a reused card never keeps the visibility of an
 * earlier position.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPortfolioClosedPositionBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioClosedPositionModel
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils

class PortfolioClosedPositionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    class PortfolioClosedPositionCardCocoon(
        private val closedPosition: PortfolioClosedPositionModel
    ) : Container<PortfolioClosedPositionCard>(ContainerType.PORTFOLIO_CLOSED_POSITION) {

        override fun bind() {
            // The property is copied into a local so that the null check and the call both use the
            // same read.
            val view = view
            view?.handlePortfolioClosedPosition(closedPosition)
        }
    }

    /**
     * Inflated with attachToRoot false. The init block adds the root exactly once.
     */
    val binding: ViewCardPortfolioClosedPositionBinding =
        ViewCardPortfolioClosedPositionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    /**
     * The chips go through setTextAndVisibility, and the wkn chip gets null when the model has no
     * wkn. The price, value, gain and yield fields go through setText with the hyphen string
     * resource as the third argument.
     */
    private fun handlePortfolioClosedPosition(closedPosition: PortfolioClosedPositionModel) {

        // name
        TextViewUtils.setTextAndVisibility(binding.name, closedPosition.instrument.name)
        // sold so far
        TextViewUtils.setTextAndVisibility(
            binding.chipSoldSoFar,
            context.getString(R.string.sold_so_far, closedPosition.numberShares)
        )
        // wkn
        TextViewUtils.setTextAndVisibility(
            binding.chipWkn,
            if (null != closedPosition.wkn) context.getString(
                R.string.wkn_text,
                closedPosition.wkn
            ) else null
        )
        // first buy
        TextViewUtils.setTextAndVisibility(
            binding.chipFirstBuy,
            context.getString(R.string.first_buy, closedPosition.buy.datetime)
        )
        // last sell
        TextViewUtils.setTextAndVisibility(
            binding.chipLastSell,
            context.getString(R.string.last_sell, closedPosition.sell.datetime)
        )

        // sell price
        TextViewUtils.setText(
            binding.sellPrice,
            context.getString(
                R.string.medium_value_unit,
                closedPosition.sell.price,
                closedPosition.sell.unit
            ),
            R.string.string_hyphen
        )
        // sell value
        TextViewUtils.setText(
            binding.sellValue,
            context.getString(
                R.string.concat_strings,
                closedPosition.sell.value,
                closedPosition.sell.unitValue
            ),
            R.string.string_hyphen
        )

        // buy price
        TextViewUtils.setText(
            binding.buyPrice,
            context.getString(
                R.string.medium_value_unit,
                closedPosition.buy.price,
                closedPosition.buy.unit
            ),
            R.string.string_hyphen
        )

        // buy value
        TextViewUtils.setText(
            binding.buyValue,
            context.getString(
                R.string.concat_strings,
                closedPosition.buy.value,
                closedPosition.buy.unitValue
            ),
            R.string.string_hyphen
        )

        // fee
        if (closedPosition.sumChargesValue > 0) {
            // The fee row appears only when sumChargesValue is greater than zero, so a value of
            // 0.0 or below hides the whole feeLayout. The unit for the text comes from
            // buy.unitCharges, not from a sell field.
            TextViewUtils.setTextAndVisibility(
                binding.feeValue,
                context.getString(
                    R.string.concat_strings,
                    closedPosition.sumCharges,
                    closedPosition.buy.unitCharges
                )
            )
            // VISIBLE is set explicitly because a reused card may still have feeLayout GONE from
            // the previous position it showed.
            binding.feeLayout.visibility = VISIBLE
        } else {
            // fee not available, hide it
            binding.feeLayout.visibility = GONE
        }

        // earnings
        if (closedPosition.isHasPayouts) {
            // The payout row depends only on the isHasPayouts flag, not on the amount. It combines
            // amountPayout with payoutUnit, and its layout is made visible again for the same
            // reuse reason as the fee row.
            TextViewUtils.setTextAndVisibility(
                binding.earningsValue,
                context.getString(
                    R.string.concat_strings,
                    closedPosition.amountPayout,
                    closedPosition.payoutUnit
                )
            )
            binding.earningsLayout.visibility = VISIBLE
        } else {
            // no payouts, hide it
            binding.earningsLayout.visibility = GONE
        }

        // realized gains
        TextViewUtils.setText(
            binding.realizedGainsValue,
            context.getString(
                R.string.concat_strings,
                closedPosition.profitLoss,
                closedPosition.profitLossUnit
            ),
            R.string.string_hyphen
        )

        // yield
        TextViewUtils.setText(
            binding.yieldValue,
            closedPosition.profitLossPct,
            R.string.string_hyphen
        )

        // color values according to realized gains
        var performance = Performance(closedPosition.profitLossValue)
        // The color comes from the numeric profitLossValue, not from the formatted text. The color
        // resource id from Performance's threeStarValue is resolved to a color int through
        // ContextCompat.
        binding.realizedGainsValue.setTextColor(
            ContextCompat.getColor(
                context,
                performance.threeStarValue.backgroundColorResId
            )
        )

        // color values according to yield
        performance = Performance(closedPosition.profitLossPctValue)
        // The var is reused for the numeric yield percentage. Gain and yield are colored
        // separately, each from its own value.
        binding.yieldValue.setTextColor(
            ContextCompat.getColor(
                context,
                performance.threeStarValue.backgroundColorResId
            )
        )
    }

    /**
     * Placed after the binding declaration so that binding.root exists when it is added.
     */
    init {
        addView(binding.root)
    }
}
