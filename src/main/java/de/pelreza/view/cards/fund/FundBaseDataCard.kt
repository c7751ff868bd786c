/*
 * Builds a card of labelled fund master-data rows in a fixed order, from name and identifiers
 * through fiscal year, country, volume, capitalisation type and emission date. bind clears the
 * container and, for each non-blank value, gets a row from addValue and appends it. It inserts a
 * gray separator before every row except the first one shown. The WKN and ISIN rows also get a
 * visible copy icon that puts the value on the clipboard. The nested container class carries the
 * model and name to the card, and isValid is a pre-check on the model.
 */
package de.pelreza.view.cards.fund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardFundBaseDataBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.fund.FundBaseDataModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class FundBaseDataCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    /**
     * Inflated without attaching to this view; init adds its root as a child.
     */
    private val binding: ViewCardFundBaseDataBinding = ViewCardFundBaseDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bind(baseData: FundBaseDataModel, name: String?) {
        // Rebuilds only when setHashIfDataNotNullAndNew returns true; otherwise the existing rows
        // stay as they are.
        if (setHashIfDataNotNullAndNew(baseData)) {
            val inflater = LayoutInflater.from(context)

            // Clears every row and separator from an earlier bind before rows are appended again.
            binding.container.removeAllViews()

            // Becomes true once any row has been added, and each later row checks it to insert a
            // separator first. For example, if the name is null and the WKN is present, the WKN is
            // the first row, with no separator above it.
            var sepNeeded = false

            // The name comes from the caller, not from the model.
            val nameView = addValue(binding.container, inflater, R.string.headline_name, name)
            if (nameView != null) {
                binding.container.addView(nameView)
                sepNeeded = true
            }

            val wknView = addValue(binding.container, inflater, R.string.headline_wkn, baseData.wkn)
            if (wknView != null) {
                // Only the WKN and ISIN rows show the copy icon; its click copies the raw value,
                // labelled with the row's headline string.
                wknView.findViewById<ImageView>(R.id.copy)!!.visibility = View.VISIBLE
                wknView.findViewById<ImageView>(R.id.copy)!!.setOnClickListener { v: View -> ViewUtils.copyToClipboard(v, context.getString(R.string.headline_wkn), baseData.wkn, context) }

                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(wknView)
                sepNeeded = true
            }

            val isinView = addValue(binding.container, inflater, R.string.headline_isin, baseData.isin)
            if (isinView != null) {
                isinView.findViewById<ImageView>(R.id.copy)!!.visibility = View.VISIBLE
                isinView.findViewById<ImageView>(R.id.copy)!!.setOnClickListener { v: View -> ViewUtils.copyToClipboard(v, context.getString(R.string.headline_isin), baseData.isin, context) }

                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(isinView)
                sepNeeded = true
            }

            val fiscalYearView = addValue(binding.container, inflater, R.string.headline_fiscal_year, baseData.fiscalYear)
            if (fiscalYearView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(fiscalYearView)
                sepNeeded = true
            }

            val countryView = addValue(binding.container, inflater, R.string.headline_fund_country, baseData.nameCountry)
            if (countryView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(countryView)
                sepNeeded = true
            }

            // Uses the unit overload, so the volume row is left out when either the volume or the
            // fund currency is null or blank.
            val volumeView = addValue(binding.container, inflater, R.string.headline_fund_volume, baseData.volume, baseData.isoCurrencyFund)
            if (volumeView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(volumeView)
                sepNeeded = true
            }

            val capitalisationView = addValue(binding.container, inflater, R.string.headline_fund_type_capitalisation, baseData.nameTypeCapitalisation)
            if (capitalisationView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                binding.container.addView(capitalisationView)
                sepNeeded = true
            }

            val emissionView = addValue(binding.container, inflater, R.string.headline_fund_date_emission, baseData.dateEmission)
            if (emissionView != null) {
                if (sepNeeded) {
                    inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                }
                // This is the last row, so sepNeeded is not updated.
                binding.container.addView(emissionView)
            }
        }
    }

    /**
     * Returns null for a null or blank value, so that field gets no row and no separator. The row
     * is inflated unattached, so the caller controls where it goes relative to the separators.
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
     * Works like the other overload but also needs a non-blank unit, which it writes into
     * R.id.unit; if either the value or the unit is missing, it returns null.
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
     * Holds the model and name until bind is called; bind does nothing while no card view is
     * attached.
     */
    class FundBaseDataCardCocoon(private val baseData: FundBaseDataModel, private val name: String?) : Container<FundBaseDataCard>(ContainerType.FUND_BASE_DATA) {

        override fun bind() {
            view?.bind(baseData, name)
        }
    }

    companion object {

        /**
         * True when country, WKN or ISIN is non-null. Blank strings still count here even though
         * bind skips them, so a valid model may render none of those three rows.
         */
        fun isValid(baseData: FundBaseDataModel?): Boolean {
            return baseData != null && (baseData.nameCountry != null || baseData.wkn != null || baseData.isin != null)
        }
    }
}
