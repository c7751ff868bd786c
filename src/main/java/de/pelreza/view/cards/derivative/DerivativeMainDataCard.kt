/*
 * Renders a titled card of key figures for a derivative snapshot, choosing which figures to show
 * by the snapshot's derivative category. The companion's isValid lets callers check a snapshot
 * first, and it accepts exactly the five categories that bind has branches for. bind clears the
 * view found as R.id.container and re-adds one row per non-blank figure through addValue. It
 * passes a flag along so that gray separators appear only between shown rows. The nested cocoon
 * holds a snapshot and forwards it to bind on its view when that view is non-null.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardDerivativeMainDataBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.commons.enums.DerivativeCategory
import de.pelreza.models.commons.enums.WarrantSubcategory
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class DerivativeMainDataCard(context: Context,
                             attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    companion object {
        /**
         * Categories the card can display. Each one has a matching branch in bind, and any other
         * category makes isValid return false.
         */
        private val validDerivativeTypes = listOf(DerivativeCategory.BONUS_CERTIFICATES,
                                                  DerivativeCategory.DISCOUNT_CERTIFICATES,
                                                  DerivativeCategory.KNOCKOUT_CERTIFICATES,
                                                  DerivativeCategory.REVERSE_CONVERTIBLE_CERTIFICATES,
                                                  DerivativeCategory.WARRANTS)

        /**
         * Returns false for a null snapshot, for null keyfigures, or for a category outside
         * validDerivativeTypes. A null category is included in that last case, because the list
         * holds no null.
         */
        fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
            return (snapshot?.keyfigures != null && snapshot.keyfigures.derivativeCategory in validDerivativeTypes)
        }
    }

    override fun getMultiCardType(): MultiCardType
        = MultiCardType.WITH_TITLE

    /**
     * Inflated without attaching and then added to this view in init, so the layout exists before
     * bind looks up its views.
     */
    private val binding = ViewCardDerivativeMainDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        this.addView(binding.root)
    }

    /**
     * Rebuilds the rows only when setHashIfDataNotNullAndNew returns true for this snapshot, and
     * changes nothing further when keyfigures is null.
     */
    fun bind(snapshot: DerivativeSnapshotWrapperModel) {
        if (setHashIfDataNotNullAndNew(snapshot)) {
            snapshot.keyfigures?.let { keyfigures ->
                val container: ViewGroup = ViewUtils.findViewById(this, R.id.container) as ViewGroup
                val inflater = LayoutInflater.from(context)
                // Clearing first keeps rows and separators from an earlier bind from piling up,
                // since addValue only ever appends.
                container.removeAllViews()

                when (keyfigures.derivativeCategory) {

                    null -> {
                        // Undefined derivative category. Nothing to show. Sorry!
                    }

                    DerivativeCategory.BONUS_CERTIFICATES -> {
                        binding.sectionTitle.setText(R.string.asset_bonus)
                        // addSep starts false and becomes true once any row has been added, and it
                        // stays true because each later result is or-ed in. Example: a blank
                        // bonusLevel returns false, so the barrier row is added without a
                        // separator, and every row after it then gets one.
                        var addSep = addValue(container, inflater, R.string.headline_deriv_bonus_level, keyfigures.bonusLevel, keyfigures.bonusLevelUnit, false)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_barrier, keyfigures.barrier, keyfigures.barrierUnit, addSep)
                        // The barrier-hit value is always a yes or no string, so this row is
                        // always shown and always sets addSep for the rows after it.
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_barrier_hit, resources.getString(if (keyfigures.isBarrierHit) R.string.deriv_value_yes else R.string.deriv_value_no), addSep = addSep)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_bonus_yield_pct_per_annum, keyfigures.bonusYieldPerAnnumPct, addSep = addSep)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_bonus, keyfigures.bonus, addSep = addSep)
                        addValue(container, inflater, R.string.headline_deriv_difference_barrier_pct, keyfigures.differenceBarrierPct, addSep = addSep)
                    }

                    DerivativeCategory.DISCOUNT_CERTIFICATES -> {
                        binding.sectionTitle.setText(R.string.asset_cap)
                        var addSep = addValue(container, inflater, R.string.headline_deriv_cap, keyfigures.cap, keyfigures.capUnit, false)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_difference_cap, keyfigures.differenceCap, keyfigures.differenceCapUnit, addSep = addSep)
                        addValue(container, inflater, R.string.headline_deriv_difference_cap_pct, keyfigures.differenceCapPct, addSep = addSep)
                    }

                    DerivativeCategory.KNOCKOUT_CERTIFICATES -> {
                        binding.sectionTitle.setText(R.string.asset_knockout_barriere)
                        var addSep = addValue(container, inflater, R.string.headline_deriv_gear, keyfigures.gearing, addSep = false)
                        // The knockout-threshold headline is paired with the knockin threshold
                        // fields, and the same flag chaining as the bonus branch applies.
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_knockout_threshold, keyfigures.knockinThreshold, keyfigures.knockinThresholdUnit, addSep = addSep)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_difference_knockout, keyfigures.differenceKnockout, keyfigures.differenceKnockoutUnit, addSep = addSep)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_underlying_price, keyfigures.priceUnderlying, keyfigures.priceUnderlyingUnit, addSep = addSep)
                        addValue(container, inflater, R.string.headline_deriv_knockout_threshold_hit, resources.getString(if (keyfigures.isKnockoutThresholdHit) R.string.deriv_value_yes else R.string.deriv_value_no), addSep = addSep)
                    }

                    DerivativeCategory.REVERSE_CONVERTIBLE_CERTIFICATES -> {
                        var addSep = addValue(container, inflater, R.string.headline_deriv_coupon_per_annum, keyfigures.couponPerAnnum, addSep = false)
                        addSep = addSep or addValue(container, inflater, R.string.headline_deriv_underlying_price, keyfigures.priceUnderlying, keyfigures.priceUnderlyingUnit, addSep = addSep)
                        addValue(container, inflater, R.string.headline_deriv_nominal, keyfigures.nominal, addSep = addSep)
                    }

                    DerivativeCategory.WARRANTS -> {
                        // Only one more row can follow the underlying price, so its result is
                        // passed on directly without or-ing.
                        val addSep = addValue(container, inflater, R.string.headline_deriv_underlying_price, keyfigures.priceUnderlying, keyfigures.priceUnderlyingUnit, addSep = false)
                        // Subcategories other than DISCOUNT and PLAIN_VANILLA add nothing beyond
                        // the underlying price row.
                        when (keyfigures.warrantSubcategory) {
                            null      -> {
                                // The warrant subcategory is undefined. Don't show any more values.
                            }
                            WarrantSubcategory.DISCOUNT      -> {
                                addValue(container, inflater, R.string.headline_deriv_cap, keyfigures.cap, keyfigures.capUnit, addSep = addSep)
                            }
                            WarrantSubcategory.PLAIN_VANILLA -> {
                                addValue(container, inflater, R.string.headline_deriv_implied_volatility, keyfigures.impliedVolatility, addSep = addSep)
                            }
                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Adds one headline/value/unit row only when value is non-blank, with a gray separator before
     * it if addSep is true. It returns whether a row was added so the caller can decide on the
     * next separator. A null or blank value adds neither a row nor a separator and returns false.
     */
    private fun addValue(container: ViewGroup, inflater: LayoutInflater, @StringRes headlineResId: Int, value: String?, unit: String? = null, addSep: Boolean): Boolean {
        if (!value.isNullOrBlank()) {
            if (addSep) {
                // Inflated straight into the container, so the separator sits immediately before
                // the row added below.
                inflater.inflate(R.layout.sep_horizontal_gray, container, true)
            }
            // Inflated with attachToParent false so its texts can be set before it is added
            // explicitly.
            val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, container, false)
            TextViewUtils.setText(view, R.id.headline, headlineResId)
            TextViewUtils.setText(view, R.id.value, value)
            TextViewUtils.setText(view, R.id.unit, unit)
            ViewUtils.setGone(view, R.id.unit, !unit.isNullOrBlank())
            container.addView(view)

            return true
        }
        return false
    }

    /**
     * Stores the snapshot for the DERIVATIVE_MAIN_DATA container type and hands it to the card
     * whenever bind is called.
     */
    class DerivativeMainDataCardCocoon(private val snapshot: DerivativeSnapshotWrapperModel) : Container<DerivativeMainDataCard>(ContainerType.DERIVATIVE_MAIN_DATA) {
        override fun bind() {
            view?.bind(snapshot)
        }
    }

}
