/*
 * Shows a fund's fee data as labelled rows inside a card. bind rebuilds the container only for new
 * data, appending a row for each non-blank field in a fixed order. A gray separator goes before
 * every row after the first one shown. Rows come from two addValue overloads that return null for
 * missing values. The nested container class hands the fee model to the card on bind, and isValid
 * is a pre-check that callers can run on the model.
 */
package de.pelreza.view.cards.fund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardFundFeeBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.fund.FundFeeModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class FundFeeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    private val binding: ViewCardFundFeeBinding = ViewCardFundFeeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Rebuilds only when setHashIfDataNotNullAndNew returns true; otherwise the current rows are
     * kept.
     */
    fun bind(fee: FundFeeModel) {
        if (setHashIfDataNotNullAndNew(fee)) {
            val inflater = LayoutInflater.from(context)

            binding.container.removeAllViews()

            // Becomes true after the first row is added, and later rows read it to place a
            // separator above themselves. If only the expense ratio and the earning date are
            // present, one separator sits between them.
            var sepNeeded = false

            // Fee fields arrive as strings and are shown as given, without number formatting.
            val initialFeeView = addValue(binding.container, inflater, R.string.headline_fund_initial_fee, fee.maxInitialFeePct)
            if (initialFeeView != null) {
                binding.container.addView(initialFeeView)
                sepNeeded = true
            }

            val managementFeeView = addValue(binding.container, inflater, R.string.headline_fund_management_fee, fee.maxManagementFeePct)
            if (managementFeeView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(managementFeeView)
                sepNeeded = true
            }

            val expenseRatioView = addValue(binding.container, inflater, R.string.headline_fund_total_expense_ratio, fee.totalExpenseRatio)
            if (expenseRatioView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(expenseRatioView)
                sepNeeded = true
            }

            val redemptionFeeView = addValue(binding.container, inflater, R.string.headline_fund_redemption_fee, fee.maxRedemptionFeePct)
            if (redemptionFeeView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(redemptionFeeView)
                sepNeeded = true
            }

            val custodianFeeView = addValue(binding.container, inflater, R.string.headline_fund_custodian_bank_fee, fee.custodianBankFeePct)
            if (custodianFeeView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(custodianFeeView)
                sepNeeded = true
            }

            // Needs both the amount and the currency; if either is missing or blank, the whole
            // earning row is dropped.
            val earningView = addValue(binding.container, inflater, R.string.headline_fund_earning, fee.earning, fee.isoCurrencyEarning)
            if (earningView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(earningView)
                sepNeeded = true
            }

            val earningDateView = addValue(binding.container, inflater, R.string.headline_fund_earning_date, fee.dateEarning)
            if (earningDateView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                // This is the final row, so sepNeeded is not updated.
                binding.container.addView(earningDateView)
            }
        }
    }

    /**
     * Returns null for null or blank text; otherwise returns an unattached row with headline and
     * value set, for the caller to append.
     */
    private fun addValue(group: ViewGroup, inflater: LayoutInflater, headlineResId: Int, value: String?): View? {
        return if (value == null || value.isBlank()) {
            null
        } else {
            val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, group, false)

            TextViewUtils.setText(view, R.id.headline, headlineResId)
            TextViewUtils.setText(view, R.id.value, value)

            view
        }
    }

    /**
     * Also returns null when the unit is null or blank, and writes the unit into R.id.unit next to
     * the value.
     */
    private fun addValue(group: ViewGroup, inflater: LayoutInflater, headlineResId: Int, value: String?, unit: String?): View? {
        return if (value == null || value.isBlank()) {
            null
        } else if (unit == null || unit.isBlank()) {
            null
        } else {
            val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, group, false)

            TextViewUtils.setText(view, R.id.headline, headlineResId)
            TextViewUtils.setText(view, R.id.value, value)
            TextViewUtils.setText(view, R.id.unit, unit)
            ViewUtils.setGone(view, R.id.unit, true)

            view
        }
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Keeps the fee model and forwards it to the card's bind; nothing happens while no view is
     * attached.
     */
    class FundFeeCardCocoon(private val fee: FundFeeModel) : Container<FundFeeCard>(ContainerType.FUND_FEE) {

        override fun bind() {
            view?.bind(fee)
        }
    }

    companion object {

        fun isValid(fee: FundFeeModel?): Boolean {
            // Accepts a model with a custodian fee, an earning or an initial fee. The other fields
            // on their own do not make it valid, even though bind would show them.
            return fee != null && (fee.custodianBankFeePct != null || fee.earning != null || fee.maxInitialFeePct != null)
        }
    }
}
