/*
 * Shows a derivative's key figures as a vertical list of headline/value/unit rows, picking which
 * figures to show from the derivative category and, for warrants, from the warrant subcategory.
 * The companion check tells callers whether a snapshot has key figures at all. bind clears the
 * container and rebuilds the rows only when setHashIfDataNotNullAndNew accepts the snapshot.
 * addValue skips blank values and returns whether it added a row, and bind threads that result
 * along so gray separators appear only between rows that are actually shown. The nested container
 * class keeps the snapshot and passes it to the card's bind when its own bind runs.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDerivativeKeyFiguresBinding
import de.pelreza.enums.DerivativeCategory
import de.pelreza.enums.DerivativeType
import de.pelreza.enums.MultiCardType
import de.pelreza.models.commons.enums.DerivativeCategory as DerivativeCategoryEnum
import de.pelreza.models.commons.enums.WarrantSubcategory as WarrantSubcategoryEnum
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * Card view whose whole content is one inflated binding; every key-figure row and separator goes
 * into binding.container, which bind clears and fills again.
 */
class DerivativeKeyFiguresCard(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    /**
     * Inflated with attachToRoot false, so the root is not yet a child of this card; the init
     * block below adds it exactly once.
     */
    private val binding = ViewCardDerivativeKeyFiguresBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    companion object {
        /**
         * Check if [snapshot] is valid, to be able to show [DerivativeKeyFiguresCard] in a view.
         *
         * @return true, when [DerivativeKeyFiguresCard] should be shown, false otherwise.
         */
        fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
            // Only the presence of keyfigures is checked, so a valid snapshot can still end up
            // with no rows. That happens when every value is blank or when the category falls into
            // an else branch in bind.
            return snapshot != null && (snapshot.keyfigures != null)
        }
    }

    fun bind(snapshot: DerivativeSnapshotWrapperModel) {
        // keyfigures is checked again because bind accepts any non-null snapshot, not only one
        // that passed isValid. If setHashIfDataNotNullAndNew returns false, the existing rows stay
        // untouched.
        if (setHashIfDataNotNullAndNew(snapshot) && snapshot.keyfigures != null) {
            binding.container.run {
                val layoutInflater = LayoutInflater.from(context)
                // Clearing first is what keeps a rebind with new data from appending a second set
                // of rows below the old ones.
                removeAllViews()
                snapshot.keyfigures?.let { keyfigures ->
                    val category = DerivativeCategory.getBy(keyfigures.derivativeCategory.name)
                    val typeList = mutableListOf<String>()
                    // Each derivative type is turned into its long display name in model order.
                    // The joinToString calls below join them with the default ", ", so two types
                    // give "A, B". An empty list gives "", which addValue treats as blank, so no
                    // type row appears.
                    keyfigures.derivativeTypes.forEach {
                        val type = DerivativeType.getBy(it.name)
                        val typeString = resources.getString(type.longNameResId)
                        typeList.add(typeString)
                    }
                    // Every handled branch starts with the same four rows (maturity, issuer,
                    // category, type) and then adds category-specific figures. Categories not
                    // listed reach the else branch and leave the container empty.
                    when (keyfigures.derivativeCategory) {
                        DerivativeCategoryEnum.BONUS_CERTIFICATES -> {
                            // The separator flag starts false, so the first shown row never gets a
                            // separator above it. It is OR'd with each result and never turns back
                            // to false. Example: maturity blank returns false; issuer shown with
                            // addSep false gets no separator and makes the flag true; category
                            // then gets a separator above it.
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)
                            // The return value is dropped because no row follows the last call in
                            // a branch.
                            addValue(layoutInflater, R.string.headline_deriv_bonus_yield_pct, keyfigures.bonusYieldPct, null, addSep)
                        }
                        DerivativeCategoryEnum.DISCOUNT_CERTIFICATES -> {
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)
                            // Values with a separate unit field pass it as the fourth argument.
                            // Percentage fields pass null, so their unit view gets no text.
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_discount, keyfigures.discount, keyfigures.discountUnit, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_discount_pct, keyfigures.discountPct, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning, keyfigures.maxEarning, keyfigures.maxEarningUnit, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning_pct, keyfigures.maxEarningPct, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning_annum_pct, keyfigures.maxEarningPerAnnumPct, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_sideways_yield, keyfigures.sidewaysYield, keyfigures.sidewaysYieldUnit, addSep)
                            addValue(layoutInflater, R.string.headline_deriv_sideways_yield_pct, keyfigures.sidewaysYieldPct, null, addSep)
                        }
                        DerivativeCategoryEnum.KNOCKOUT_CERTIFICATES -> {
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_premium, keyfigures.premium, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_difference_knockout, keyfigures.differenceKnockout, keyfigures.differenceKnockoutUnit, addSep)
                            addValue(layoutInflater, R.string.headline_deriv_difference_knockout_pct, keyfigures.differenceKnockoutPct, null, addSep)
                        }
                        // These categories share one branch that shows only the four common rows.
                        DerivativeCategoryEnum.ETC_CERTIFICATES,
                        DerivativeCategoryEnum.EXPRESS_CERTIFICATES,
                        DerivativeCategoryEnum.GUARANTEE_CERTIFICATES,
                        DerivativeCategoryEnum.INDEX_CERTIFICATES,
                        DerivativeCategoryEnum.OTHER_CERTIFICATES,
                        DerivativeCategoryEnum.OUTPERFORMANCE_CERTIFICATES,
                        DerivativeCategoryEnum.SPRINT_CERTIFICATES -> {
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)
                        }
                        DerivativeCategoryEnum.REVERSE_CONVERTIBLE_CERTIFICATES -> {
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_knockin_threshold, keyfigures.knockinThreshold, keyfigures.knockinThresholdUnit, addSep)
                            // isBarrierHit is a Boolean mapped to the yes or no string resource,
                            // so unlike the other rows this one does not depend on a nullable
                            // model string.
                            addValue(layoutInflater, R.string.headline_deriv_barrier_hit, if (keyfigures.isBarrierHit) resources.getString(R.string.deriv_value_yes) else resources.getString(R.string.deriv_value_no), null, addSep)
                        }
                        DerivativeCategoryEnum.WARRANTS -> {
                            // Read into a local val so the nested when below can match on it.
                            val warrantSubcategory = keyfigures.warrantSubcategory
                            var addSep = addValue(layoutInflater, R.string.headline_deriv_date_maturity, keyfigures.dateMaturity, null, false)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_issuer, keyfigures.nameIssuer, null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_category, resources.getString(category.singularNameResId), null, addSep)
                            addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_type, typeList.joinToString(), null, addSep)

                            // Only the DISCOUNT and PLAIN_VANILLA subcategories add extra figures.
                            // Any other subcategory keeps just the four common rows.
                            when (warrantSubcategory) {
                                WarrantSubcategoryEnum.DISCOUNT -> {
                                    // Discount warrants repeat the cover ratio, premium and
                                    // break-even rows used for plain vanilla warrants, then add
                                    // earning, sideways-yield and strike-difference figures.
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_cover_ratio, keyfigures.coverRatio, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_premium, keyfigures.premium, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_premium_per_annum, keyfigures.premiumPerAnnum, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_break_even, keyfigures.breakEven, keyfigures.breakEvenUnit, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning, keyfigures.maxEarning, keyfigures.maxEarningUnit, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning_pct, keyfigures.maxEarningPct, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_max_earning_annum_pct, keyfigures.maxEarningPerAnnumPct, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_sideways_yield, keyfigures.sidewaysYield, keyfigures.sidewaysYieldUnit, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_sideways_yield_pct, keyfigures.sidewaysYieldPct, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_sideways_yield_per_annum, keyfigures.sidewaysYieldPerAnnum, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_difference_strike, keyfigures.differenceStrike, keyfigures.differenceStrikeUnit, addSep)
                                    addValue(layoutInflater, R.string.headline_deriv_difference_strike_pct, keyfigures.differenceStrikePct, null, addSep)
                                }
                                WarrantSubcategoryEnum.PLAIN_VANILLA -> {
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_cover_ratio, keyfigures.coverRatio, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_premium, keyfigures.premium, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_premium_per_annum, keyfigures.premiumPerAnnum, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_break_even, keyfigures.breakEven, keyfigures.breakEvenUnit, addSep)
                                    // Plain vanilla warrants add the delta, gamma, omega, theta,
                                    // vega, intrinsic-value, present-value and moneyness rows
                                    // instead of the discount-specific ones.
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_delta, keyfigures.delta, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_gamma, keyfigures.gamma, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_omega, keyfigures.omega, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_theta_day_pct, keyfigures.thetaDayPct, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_theta_week_pct, keyfigures.thetaWeekPct, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_vega, keyfigures.vega, null, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_intrinsic_value, keyfigures.intrinsicValue, keyfigures.intrinsicValueUnit, addSep)
                                    addSep = addSep or addValue(layoutInflater, R.string.headline_deriv_present_value, keyfigures.presentValue, keyfigures.presentValueUnit, addSep)
                                    addValue(layoutInflater, R.string.headline_deriv_moneyness, keyfigures.moneyness, null, addSep)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Adds a headline/value/unit row (preceded by a separator if [addSep]); returns whether a row was added.
    private fun addValue(layoutInflater: LayoutInflater, headlineResId: Int, value: String?, unit: String?, addSep: Boolean): Boolean {
        // Null, empty or whitespace-only values produce no row and no separator. Returning false
        // leaves the caller's flag unchanged, so the next shown row still decides correctly
        // whether it needs a separator.
        if (value.isNullOrBlank()) return false
        // The separator is inflated straight into the container (attachToRoot true), so it always
        // lands directly before the row added below.
        if (addSep) layoutInflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
        // The row is inflated unattached so its three texts are set before addView puts it at the
        // end of the container.
        layoutInflater.inflate(
            R.layout.list_item_data_hvu_constrained,
            binding.container,
            false
        ).run {
            TextViewUtils.setText(this, R.id.headline, headlineResId)
            TextViewUtils.setText(this, R.id.value, value)
            TextViewUtils.setText(this, R.id.unit, unit)
            // The unit view's visibility follows whether unit is non-blank, so rows built with a
            // null unit do not show the unit field's space.
            ViewUtils.setGone(this, R.id.unit, !unit.isNullOrBlank())
            binding.container.addView(this)
        }
        return true
    }

    /**
     * Reports this card to its ContainerView base as a MultiCardType.WITH_TITLE card.
     */
    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Holder registered under ContainerType.DERIVATIVE_KEY_FIGURES that keeps the snapshot until a
     * DerivativeKeyFiguresCard view is available to show it.
     */
    class DerivativeKeyFiguresCardCocoon(private val snapshot: DerivativeSnapshotWrapperModel) : Container<DerivativeKeyFiguresCard>(ContainerType.DERIVATIVE_KEY_FIGURES) {

        override fun bind() {
            // The safe call does nothing while no view is set. Binding the same snapshot again
            // depends on the hash check inside the card's bind, which rebuilds only when
            // setHashIfDataNotNullAndNew returns true.
            view?.bind(snapshot)
        }

    }
}
