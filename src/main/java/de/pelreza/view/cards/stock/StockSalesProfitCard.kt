/*
 * Draws a grouped bar chart with EBIT and turnover per year for a stock, using only the key-figure
 * entries that are not estimated. configureChart runs once during construction and sets up the
 * chart's style and its tap handling. bind runs later through the nested container and supplies
 * the data, the axis bounds and the bar grouping. A single tap toggles the highlight on one bar
 * group, and lastHighlighted remembers which group is highlighted between taps. The companion's
 * isValid lets callers reject lists that would give no meaningful bars.
 */
package de.pelreza.view.cards.stock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.color.MaterialColors

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewStockSalesProfitCardBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureEntryModel
import de.pelreza.view.chart.F100LargeValueFormatter
import de.pelreza.view.chart.SalesProfitChartMarkerView

@SuppressLint("ViewConstructor")
class StockSalesProfitCard(context: Context) : ContainerView(context) {

    // used to store which bar (BarEntry) was highlighted
    private var lastHighlighted: Highlight? = null

    /**
     * Inflated without attaching to the parent and then added with addView, so the card itself
     * owns the layout root.
     */
    private val binding: ViewStockSalesProfitCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewStockSalesProfitCardBinding.inflate(inflater, this, false)
        addView(binding.root)
        // Styling and the gesture listener are in place before any data arrives, so every later
        // bind only has to swap the data.
        configureChart()
    }

    /**
     * Expects at least one non-estimated entry, because first() and minOf throw
     * NoSuchElementException on an empty filtered list. isValid returning true guarantees that
     * such an entry exists.
     */
    private fun bind(stockKeyfigureList: List<StockKeyfigureEntryModel>) {
        val filteredList = stockKeyfigureList.filter { !it.isEstimated }
        val length = filteredList.size
        val groupSpace = 0.05f
        val barWidth = 0.3f
        // groupBars later lays the groups out from this value onward, so the first filtered entry
        // fixes where the x axis starts.
        val startYear = filteredList.first().yearValue ?: 0

        // A missing year or value becomes 0f. A missing value therefore draws as a zero-height
        // bar, which the tap handler treats as nothing to highlight.
        val ebitDataEntries = filteredList.map { BarEntry(it.yearValue?.toFloat() ?: 0f, it.ebitValue?.toFloat() ?: 0f) }
        val turnoverDataEntries = filteredList.map { BarEntry(it.yearValue?.toFloat() ?: 0f, it.turnoverValue?.toFloat() ?: 0f) }

        // Both legend labels take the unit from the first entry only.
        val ebitDataSet = BarDataSet(ebitDataEntries, String.format(context.getString(R.string.ebit_unit_chart_legend), filteredList.first().unit))
        val turnoverDataSet = BarDataSet(turnoverDataEntries, String.format(context.getString(R.string.turnover_unit_chart_legend), filteredList.first().unit))

        val ebitColor = ContextCompat.getColor(context, R.color.blue_regular_80)
        val turnoverColor = ContextCompat.getColor(context, R.color.blue_dark)

        ebitDataSet.color = ebitColor

        turnoverDataSet.color = turnoverColor

        ebitDataSet.setDrawValues(false)
        turnoverDataSet.setDrawValues(false)

        val data = BarData(listOf(ebitDataSet, turnoverDataSet))

        val barChart = binding.barChart

        barChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Looks up the entry whose year equals the integer axis value. If none matches,
                // the plain integer is shown.
                return filteredList.firstOrNull { it.yearValue == value.toInt() }?.let { model ->
                    if (model.isEstimated) "${value.toInt()}e" else value.toInt().toString()
                } ?: value.toInt().toString()
            }
        }

        // set custom marker view
        val marker = SalesProfitChartMarkerView(context, R.layout.classic_marker_view, filteredList.first().unit, filteredList)
        // Gives the marker the chart it is drawn on, so it can position itself against that
        // chart's bounds.
        marker.chartView = barChart
        barChart.marker = marker

        // set data
        barChart.data = data

        barChart.barData.barWidth = barWidth
        barChart.xAxis.axisMinimum = startYear.toFloat()
        // getGroupWidth computes dataSetCount * (barWidth + second argument) + first argument.
        // That is 2 * (0.3 + 0.05) + 0.3 = 1.0, so with 4 years the axis spans startYear to
        // startYear + 4, one unit per group.
        barChart.xAxis.axisMaximum = startYear.toFloat() + barChart.barData.getGroupWidth(barWidth, groupSpace) * length

        // The minimum is taken over the plotted values, with nulls already turned into 0. For
        // example, EBIT values 5 and -2 give -2, which selects the automatic minimum so negative
        // bars stay visible.
        val min1 = ebitDataEntries.minOf { it.y }
        val min2 = turnoverDataEntries.minOf { it.y }

        // start the y-axis at zero when all values are positive
        if (minOf(min1, min2) > 0F) {
            barChart.axisLeft.axisMinimum = 0f
        } else {
            // Undoes a 0f minimum left over from an earlier bind, because the same card can be
            // rebound with data that contains negative values.
            barChart.axisLeft.resetAxisMinimum()
        }
        // Must run after the data and bar width are set. It moves each entry's x onto consecutive
        // slots 1.0 wide starting at startYear, using the same two spacing arguments as the width
        // calculation above, so group i occupies startYear + i to startYear + i + 1.
        barChart.groupBars(startYear.toFloat(), barWidth, groupSpace)
        barChart.invalidate()
    }

    private fun configureChart() {
        val barChart = binding.barChart

        barChart.setDrawBarShadow(false)
        barChart.description.isEnabled = false
        barChart.isDoubleTapToZoomEnabled = false
        barChart.setScaleEnabled(false)
        // Built-in tap and drag highlighting are switched off. As a result, only the single-tap
        // handler below changes the highlight, and it highlights a whole group.
        barChart.setHighlightFullBarEnabled(true)
        barChart.setHighlightPerTapEnabled(false)
        barChart.setHighlightPerDragEnabled(false)

        barChart.setDrawGridBackground(false)

        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.granularity = 1f // Setzt die Intervalle der Achse auf 1
        // Labels sit in the middle of each 1.0-wide group, under its pair of bars, rather than at
        // the group's left edge.
        barChart.xAxis.setCenterAxisLabels(true)
        barChart.xAxis.textSize = 12f
        barChart.xAxis.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        barChart.xAxis.textColor = MaterialColors.getColor(barChart, R.attr.textColorPrimary80)
        barChart.xAxis.setDrawAxisLine(false)

        // right axis is hidden
        barChart.axisRight.isEnabled = false

        // left axis
        barChart.axisLeft.setLabelCount(5)
        // Shortens large y values on the axis labels.
        barChart.axisLeft.valueFormatter = F100LargeValueFormatter()
        barChart.axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        barChart.axisLeft.textSize = 12f
        barChart.axisLeft.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        barChart.axisLeft.textColor = MaterialColors.getColor(barChart, R.attr.textColorPrimary40)
        barChart.axisLeft.setDrawAxisLine(false)
        barChart.axisLeft.setDrawGridLines(true)
        barChart.axisLeft.setDrawZeroLine(true)
        barChart.axisLeft.setDrawLabels(true)
        barChart.axisLeft.isEnabled = true

        barChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        barChart.legend.textSize = 12f
        barChart.legend.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        // Adds space beneath the x-axis labels for the legend.
        barChart.extraBottomOffset = 10f
        barChart.legend.xEntrySpace = Utils.convertDpToPixel(8f)
        barChart.legend.textColor = MaterialColors.getColor(barChart, android.R.attr.textColorPrimary)

        binding.barChart.onChartGestureListener = object : OnChartGestureListener {

            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartLongPressed(me: MotionEvent) {}

            override fun onChartDoubleTapped(me: MotionEvent) {}

            // Finds the bar under the touch point. An empty spot or a zero-height bar clears the
            // highlight. Tapping the bar that is already highlighted also clears it, because
            // equalTo matches lastHighlighted. Any other bar becomes the new highlight. Passing
            // true to highlightValue notifies the chart's selection listener.
            override fun onChartSingleTapped(me: MotionEvent) {
                val x = me.x
                val y = me.y
                val h = barChart.getHighlightByTouchPoint(x, y)
                val e = barChart.barData.getEntryForHighlight(h)
                if(e == null || e.y == 0f) {
                    lastHighlighted = null
                    barChart.highlightValue(null, true)
                    return
                }
                if (h != null && !h.equalTo(lastHighlighted)) {
                    lastHighlighted = h
                    barChart.highlightValue(h, true)
                    // disallow the "outer" scrollView to also scroll vertically when scrolling on the chart
                    barChart.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    lastHighlighted = null
                    barChart.highlightValue(null, true)
                }
            }

            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
        }
    }

    /**
     * Tells the surrounding card list to render this card with a title.
     */
    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    /**
     * Holds the key-figure list until the adapter attaches a view. bind does nothing while view is
     * null.
     */
    class StockSalesProfitCardCocoon(private val stockKeyfigureList: List<StockKeyfigureEntryModel>) : Container<StockSalesProfitCard>(ContainerType.STOCK_SALES_PROFIT_CARD) {
        override fun bind() {
            view?.bind(stockKeyfigureList)
        }
    }

    companion object {
        /**
         * Returns false for an empty list or one where every entry is estimated. Otherwise it
         * needs at least one non-estimated entry whose EBIT and turnover are both non-null and
         * non-zero. For example, an entry with EBIT 0.0 and turnover 5.0 does not count.
         */
        fun isValid(stockKeyfigureList: List<StockKeyfigureEntryModel>): Boolean {
            val filteredList = stockKeyfigureList.filter { !it.isEstimated }
            return filteredList.any { !(it.ebitValue == null || it.ebitValue == 0.0 || it.turnoverValue == null || it.turnoverValue == 0.0) }
        }
    }
}
