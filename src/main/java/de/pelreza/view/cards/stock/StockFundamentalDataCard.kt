/*
 * Renders a four-column key-figure table for a stock: a header row of years, then price/earnings,
 * PEG and EPS rows, all built from the last four list entries. The nested cocoon keeps the list
 * and passes it to the card's private bind when the container framework binds it with a view
 * attached. Each bind clears the container and rebuilds the whole table, adding a gray separator
 * before each value row.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewStockFundamentalDataCardBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureEntryModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.text.LabelView

class StockFundamentalDataCard(context: Context) : ContainerView(context) {

    /**
     * Inflated without attaching so init can add the root itself; every table row is later added
     * to binding.container.
     */
    private val binding = ViewStockFundamentalDataCardBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Null year and figure fields become empty strings here. The header and row builders read
     * indices 0 to 3, so the list must hold at least four entries.
     */
    private fun bind(stockKeyfigureList: List<StockKeyfigureEntryModel>) {
        val layoutInflater = LayoutInflater.from(context)
        val lastFourYear = stockKeyfigureList.takeLast(4)
        val yearList = lastFourYear.map { Pair(it.year ?: "", it.isEstimated) }
        val peList = lastFourYear.map { it.priceEarnings ?: "" }
        val pegList = lastFourYear.map { it.priceEarningsGrowth ?: "" }
        val epsList = lastFourYear.map { it.eps ?: "" }
        // Clearing first keeps a second bind from appending another table below the old one.
        binding.container.removeAllViews()
        val tableHeader = addTableHeader(binding.container, layoutInflater, yearList)
        binding.container.addView(tableHeader)
        val kgvRow = addRow(binding.container, layoutInflater, context.getString(R.string.headline_kgv), peList)
        // Inflating with attachToRoot true adds the separator at once, so it sits between the view
        // added before it and the row added next.
        layoutInflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
        binding.container.addView(kgvRow)
        val pegRow = addRow(binding.container, layoutInflater, context.getString(R.string.table_header_peg), pegList)
        layoutInflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
        binding.container.addView(pegRow)
        val epsRow = addRow(binding.container, layoutInflater, context.getString(R.string.table_header_eps), epsList)
        layoutInflater.inflate(R.layout.sep_horizontal_gray, binding.container, true)
        binding.container.addView(epsRow)
    }

    /**
     * Fills the four year cells of a table_row_h4v row and leaves its row_header cell as inflated.
     * Only these header cells get the TXT_MS_LIGHT_DARK appearance; value rows keep the layout's
     * style.
     */
    private fun addTableHeader(container: ViewGroup, layoutInflater: LayoutInflater, yearList: List<Pair<String, Boolean>>): View {
        val tableHeader = layoutInflater.inflate(R.layout.table_row_h4v, container, false)
        // Each cell passes the hyphen string resource to TextViewUtils.setText as its fallback.
        TextViewUtils.setText(tableHeader, R.id.row_first_value, getYearHeader(yearList[0]), R.string.string_hyphen)
        TextViewUtils.setText(tableHeader, R.id.row_second_value, getYearHeader(yearList[1]), R.string.string_hyphen)
        TextViewUtils.setText(tableHeader, R.id.row_third_value, getYearHeader(yearList[2]), R.string.string_hyphen)
        TextViewUtils.setText(tableHeader, R.id.row_fourth_value, getYearHeader(yearList[3]), R.string.string_hyphen)
        (ViewUtils.findViewById(tableHeader, R.id.row_first_value) as LabelView).setTextAppearance(R.style.TXT_MS_LIGHT_DARK)
        (ViewUtils.findViewById(tableHeader, R.id.row_second_value) as LabelView).setTextAppearance(R.style.TXT_MS_LIGHT_DARK)
        (ViewUtils.findViewById(tableHeader, R.id.row_third_value) as LabelView).setTextAppearance(R.style.TXT_MS_LIGHT_DARK)
        (ViewUtils.findViewById(tableHeader, R.id.row_fourth_value) as LabelView).setTextAppearance(R.style.TXT_MS_LIGHT_DARK)
        return tableHeader
    }

    /**
     * Inflates the row without attaching it, because the caller adds it after its separator.
     * valueList needs at least four items, one per column.
     */
    private fun addRow(container: ViewGroup, layoutInflater: LayoutInflater, rowHeaderText: String, valueList: List<String>): View {
        val row = layoutInflater.inflate(R.layout.table_row_h4v, container, false)
        TextViewUtils.setText(row, R.id.row_header, rowHeaderText, R.string.string_hyphen)
        TextViewUtils.setText(row, R.id.row_first_value, valueList[0], R.string.string_hyphen)
        TextViewUtils.setText(row, R.id.row_second_value, valueList[1], R.string.string_hyphen)
        TextViewUtils.setText(row, R.id.row_third_value, valueList[2], R.string.string_hyphen)
        TextViewUtils.setText(row, R.id.row_fourth_value, valueList[3], R.string.string_hyphen)
        return row
    }

    /**
     * Adds an e suffix to estimated years: a year string Y with isEstimated true shows as Ye,
     * otherwise Y stays unchanged.
     */
    private fun getYearHeader(yearValue: Pair<String, Boolean>): String {
        return if (yearValue.second) "${yearValue.first}e" else yearValue.first
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Holds the list until the framework binds. The safe call on view makes bind do nothing while
     * no view is attached.
     */
    class StockFundamentalDataCardCocoon(private val stockKeyfigureList: List<StockKeyfigureEntryModel>) :
        Container<StockFundamentalDataCard>(ContainerType.STOCK_FUNDAMENTAL_DATA_CARD) {
        override fun bind() {
            view?.bind(stockKeyfigureList)
        }
    }
}
