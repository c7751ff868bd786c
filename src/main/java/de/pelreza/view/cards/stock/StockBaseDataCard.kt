/*
 * Lists a stock's base data as headline/value rows for name, WKN, ISIN, symbol, country and
 * sector, and skips any value that is null or blank. bind clears the container and rebuilds it row
 * by row through addValue. It inserts a gray separator before every row except the first one
 * actually added. The WKN and ISIN rows also show a copy icon that puts the value on the
 * clipboard. StockBaseDataCardCocoon holds the model and passes it to bind on the attached view.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.StringRes

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardStockBaseDataBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.stock.StockBaseDataModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class StockBaseDataCard constructor(
    context: Context, attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    companion object

    val binding =
        ViewCardStockBaseDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    fun bind(baseData: StockBaseDataModel) {
        // Rebuilding happens only when setHashIfDataNotNullAndNew returns true; otherwise the
        // existing rows stay.
        if (setHashIfDataNotNullAndNew(baseData)) {

            // Clearing first keeps a rebind from appending a second set of rows and separators.
            binding.container.removeAllViews()

            val inflater = LayoutInflater.from(context)

            // True once any row has been added, and decides whether the next row gets a separator
            // before it. Example: with the name blank and the WKN present, WKN is added with no
            // separator, and ISIN then gets one.
            var commaRequired = false

            var v = addValue(binding.container, inflater, R.string.headline_name, baseData.nameCompany)
            if (v != null) {
                commaRequired = true
                binding.container.addView(v)
            }

            v = addValue(binding.container, inflater, R.string.headline_wkn, baseData.wkn)
            if (v != null) {
                // The non-null assertion makes the copy view a hard requirement: this throws if
                // the row layout lacks a view with id copy.
                v.findViewById<ImageView>(R.id.copy)!!.visibility = View.VISIBLE
                v.findViewById<ImageView>(R.id.copy)!!.setOnClickListener { ViewUtils.copyToClipboard(it, context.getString(R.string.headline_wkn), baseData.wkn, context) }
                // Inflating with attachToRoot true appends the separator straight to the
                // container, so it lands before the row added on the next line.
                if (commaRequired) inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                commaRequired = true
                binding.container.addView(v)
            }

            v = addValue(binding.container, inflater, R.string.headline_isin, baseData.isin)
            if (v != null) {
                v.findViewById<ImageView>(R.id.copy)!!.visibility = View.VISIBLE
                v.findViewById<ImageView>(R.id.copy)!!.setOnClickListener { ViewUtils.copyToClipboard(it, context.getString(R.string.headline_isin), baseData.isin, context) }
                if (commaRequired) inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                commaRequired = true
                binding.container.addView(v)
            }

            v = addValue(binding.container, inflater, R.string.headline_symbol, baseData.symbol)
            if (v != null) {
                if (commaRequired) inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                commaRequired = true
                binding.container.addView(v)
            }

            v = addValue(binding.container, inflater, R.string.headline_country, baseData.nameCountry)
            if (v != null) {
                if (commaRequired) inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                commaRequired = true
                binding.container.addView(v)
            }

            // Sector is the last row, so the flag needs no update here.
            v = addValue(binding.container, inflater, R.string.headline_sector, baseData.sector)
            if (v != null) {
                if (commaRequired) inflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
                binding.container.addView(v)
            }
        }
    }

    private fun addValue(
        container: ViewGroup, inflater: LayoutInflater, @StringRes resId: Int, value: String?
    ): View? {

        // Whitespace-only strings count as missing, so neither a row nor a separator is created
        // for them.
        if (value == null || value.isBlank()) return null

        // Inflated without attaching, so the caller can add a separator first and then the row.
        val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, container, false)

        TextViewUtils.setText(view, R.id.headline, resId)
        TextViewUtils.setText(view, R.id.value, value)

        return view
    }

    class StockBaseDataCardCocoon(
        private val baseData: StockBaseDataModel
    ) : Container<StockBaseDataCard>(ContainerType.STOCK_BASE_DATA) {

        override fun bind() {
            view?.bind(baseData)
        }
    }
}
