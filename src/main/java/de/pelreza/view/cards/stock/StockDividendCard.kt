/*
 * Shows the last four yearly key-figure entries of a stock as a grouped bar chart, with one
 * dividend-per-share bar and one dividend-yield bar per year. The constructor inflates the layout
 * and applies the chart styling that does not depend on data. Data arrives later, when the nested
 * cocoon's bind forwards its list to the private bind, which rebuilds the data sets, axis range,
 * marker and zero line. Taps go to a gesture listener that toggles a single highlight, remembered
 * in lastHighlighted between taps. The companion isValid uses the same last-four window to tell
 * whether any year has both figures.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.color.MaterialColors

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewStockDividendCardBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureEntryModel
import de.pelreza.view.chart.DividendChartMarkerView

class StockDividendCard(context: Context) : ContainerView(context) {

    private val binding: ViewStockDividendCardBinding
    /**
     * Highlight set by the last accepted tap; every path that clears the chart highlight also
     * resets this to null, so tapping the same bar twice toggles.
     */
    private var lastHighlighted: Highlight? = null

    init {
        binding = ViewStockDividendCardBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                false
            )

        addView(binding.root)
        // Runs after inflation because it reads binding.barChart.
        configureChart()
    }

    /**
     * Needs a non-empty list, since first() throws otherwise; isValid returns false for an empty
     * list. Only the last four entries are charted, in list order.
     */
    private fun bind(stockKeyfigureList: List<StockKeyfigureEntryModel>) {
        val stockList = stockKeyfigureList.takeLast(4)

        val entryCount = stockList.size
        // A missing year falls back to 0, which then becomes both the axis minimum and the
        // grouping start.
        val startYear = stockList.first().yearValue ?: 0

        val dividendPerShareChartValues = ArrayList<BarEntry>(stockList.size)

        for (stockKeyfigure in stockList) {
            // The x value set here is overwritten by groupBars at the end of bind, so the year
            // only matters until grouping; a null figure becomes a zero-height bar.
            val chartEntryDividendPerShare =
                BarEntry(
                    stockKeyfigure.yearValue?.toFloat() ?: 0f,
                    stockKeyfigure.dpsValue?.toFloat() ?: 0f
                )

            dividendPerShareChartValues.add(chartEntryDividendPerShare)
        }

        val yieldChartValues = ArrayList<BarEntry>(stockList.size)

        for (stockKeyfigure in stockList) {
            val chartEntryYieldPerShare =
                BarEntry(
                    stockKeyfigure.yearValue?.toFloat() ?: 0f,
                    stockKeyfigure.divYieldValue?.toFloat() ?: 0f
                )

            yieldChartValues.add(chartEntryYieldPerShare)
        }

        // The legend text is formatted with the unit of the first charted entry.
        val chartLegend = String.format(
            context.getString(R.string.dividend_unit_chart_legend),
            stockList.first().unit
        )

        val dividendPerShareDataSet =
            BarDataSet(
                dividendPerShareChartValues,
                chartLegend
            )

        val yieldDataSet = BarDataSet(yieldChartValues, context.getString(R.string.yield_chart_legend))

        dividendPerShareDataSet.color = ContextCompat.getColor(context, R.color.blue_regular_80)
        yieldDataSet.color = ContextCompat.getColor(context, R.color.blue_dark)

        dividendPerShareDataSet.setDrawValues(false)
        yieldDataSet.setDrawValues(false)

        val dataSets = listOf<IBarDataSet>(dividendPerShareDataSet, yieldDataSet)
        val data = BarData(dataSets)

        val mChart = binding.barChart

        // Centered labels sit in the middle of each one-unit group, so value.toInt() gives
        // startYear plus the group index, e.g. 2021.5 becomes 2021. A matching model marked
        // estimated adds an "e" suffix, giving "2021e".
        mChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val stockKeyfigure = stockList.firstOrNull { model ->
                    model.yearValue == value.toInt()
                }

                return if (stockKeyfigure?.isEstimated == true) {
                    "${value.toInt()}e"
                } else {
                    value.toInt().toString()
                }
            }
        }

        // The marker uses the first entry's unit, or an empty string when it is null.
        val markerView = DividendChartMarkerView(
            context, R.layout.classic_marker_view, stockList.first().unit ?: ""
        )

        markerView.chartView = mChart
        mChart.marker = markerView

        mChart.data = data
        // Bar width must be set before getGroupWidth and groupBars run, because both read it.
        mChart.barData.barWidth = 0.3f

        mChart.xAxis.axisMinimum = startYear.toFloat()
        // Group width is 2 data sets times (0.3 bar + 0.05 space) plus 0.3 group space, which is
        // 1.0. With four entries starting at 2020 the axis therefore spans 2020 to 2024, one unit
        // per year.
        mChart.xAxis.axisMaximum = startYear + data.getGroupWidth(0.3f, 0.05f) * entryCount

        val zeroLimitLine = LimitLine(0f)

        zeroLimitLine.lineWidth = 0.5f
        zeroLimitLine.lineColor = MaterialColors.getColor(mChart, R.attr.textColorPrimary40)

        // Old limit lines are removed first, so repeated binds do not stack zero lines.
        mChart.axisLeft.removeAllLimitLines()
        mChart.axisLeft.setDrawLimitLinesBehindData(true)
        mChart.axisLeft.addLimitLine(zeroLimitLine)

        // The smallest bar height in each data set, found by folding over the entries after the
        // first. It relies on the list being non-empty.
        val minDividendPerShareValue = dividendPerShareChartValues
            .first()
            .y.let { minValue ->
                dividendPerShareChartValues
                    .drop(1)
                    .fold(minValue) { min, entry ->
                        minOf(
                            min,
                            entry.y
                        )
                    }
            }

        val minYieldValue = yieldChartValues
            .first()
            .y.let { minValue ->
                yieldChartValues
                    .drop(1)
                    .fold(minValue) { min, entry ->
                        minOf(
                            min,
                            entry.y
                        )
                    }
            }

        val allValueMin =
            minOf(
                minDividendPerShareValue,
                minYieldValue
            )

        // When every bar is above zero, the axis is pinned to start at zero; otherwise the minimum
        // is not set here, so bars below zero stay in range of the zero line.
        if (allValueMin > 0) {
            mChart.axisLeft.axisMinimum = 0f
        }

        // Grouping reassigns each entry's x slot from startYear onward, using the same 0.3 group
        // space and 0.05 bar space as the axis maximum; invalidate then redraws.
        mChart.groupBars(startYear.toFloat(), 0.3f, 0.05f)
        mChart.invalidate()
    }

    private fun configureChart() {
        val mChart = binding.barChart

        // hide shadow and description
        mChart.setDrawBarShadow(false)
        mChart.description.isEnabled = false

        // disable zooming and scaling
        mChart.setDoubleTapToZoomEnabled(false)
        mChart.setScaleEnabled(false)

        // deactivate built-in highlighting; taps are handled by the gesture listener below
        mChart.isHighlightFullBarEnabled = false
        mChart.setHighlightPerTapEnabled(false)
        mChart.isHighlightPerDragEnabled = false

        // no backgrounds or grids
        mChart.setDrawGridBackground(false)
        mChart.xAxis.setDrawGridLines(false)

        // prepare x-axis
        mChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mChart.xAxis.granularity = 1f
        // With granularity 1, centered labels fall in the middle of each one-unit group, which the
        // label formatter in bind relies on.
        mChart.xAxis.setCenterAxisLabels(true)
        mChart.xAxis.textSize = 12f
        mChart.xAxis.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        mChart.xAxis.textColor = MaterialColors.getColor(mChart, R.attr.textColorPrimary80)
        mChart.xAxis.setDrawAxisLine(false)

        // prepare y-axis
        mChart.axisRight.isEnabled = false
        mChart.axisLeft.isEnabled = true
        mChart.axisLeft.setDrawGridLines(true)
        mChart.axisLeft.setDrawLabels(true)
        mChart.axisLeft.labelCount = 5
        mChart.axisLeft.setDrawAxisLine(false)
        mChart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        mChart.axisLeft.textSize = 12f
        mChart.axisLeft.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        mChart.axisLeft.textColor = MaterialColors.getColor(mChart, R.attr.textColorPrimary40)

        // prepare legend
        mChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        mChart.legend.textSize = 12f
        mChart.legend.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        mChart.extraBottomOffset = 10f
        mChart.legend.xEntrySpace = Utils.convertDpToPixel(8f)
        mChart
            .legend
            .textColor = MaterialColors.getColor(
            mChart,
            android.R.attr.textColorPrimary
        )

        binding.barChart.onChartGestureListener = object : OnChartGestureListener {

            override fun onChartSingleTapped(event: MotionEvent) {
                val posx = event.x
                val posy = event.y
                Log.w(
                    "MOTION",
                    "${event.action}"
                )

                val chart = binding.barChart
                val highlightByX = chart.getHighlightByTouchPoint(
                    posx,
                    posy
                )

                // A tap on no entry or on a zero-height bar clears both the chart highlight and
                // the remembered one.
                if (chart.data
                    .getEntryForHighlight(highlightByX) == null ||
                    chart.data
                    .getEntryForHighlight(highlightByX)
                    .y == 0f
                ) {
                    lastHighlighted = null
                    chart.highlightValue(
                        null,
                        true
                    )
                } else {
                    // A different bar becomes highlighted and remembered; a tap on the already
                    // highlighted bar falls to the else branch and clears it.
                    if (highlightByX != null && !highlightByX.equalTo(lastHighlighted)) {
                        lastHighlighted = highlightByX
                        chart.highlightValue(
                            highlightByX,
                            true
                        )

                        // Keeps the parent from taking over the ongoing touch stream while the
                        // marker is shown.
                        chart.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        lastHighlighted = null
                        chart.highlightValue(
                            null,
                            true
                        )
                    }
                }
            }

            override fun onChartLongPressed(me: MotionEvent) {}

            override fun onChartDoubleTapped(me: MotionEvent) {}

            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartFling(
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(
                me: MotionEvent,
                scaleX: Float,
                scaleY: Float
            ) {
            }

            override fun onChartTranslate(
                me: MotionEvent,
                dX: Float,
                dY: Float
            ) {
            }
        }
    }

    override fun getMultiCardType(): MultiCardType = MultiCardType.WITH_TITLE

    companion object {
        /**
         * Checks the same last four entries that bind charts. It is true if at least one of them
         * has both a non-null, non-zero dividend per share and yield, and false for an empty list.
         */
        fun isValid(stockKeyfigureList: List<StockKeyfigureEntryModel>) =
            stockKeyfigureList
                .takeLast(4)
                .any {
                    it.dpsValue != null && it.dpsValue != 0.0 &&
                        it.divYieldValue != null && it.divYieldValue != 0.0
                }
    }

    /**
     * Holds the key-figure list until a view is attached, then hands the list to that view's bind.
     */
    class StockDividendCardCocoon(
        private val stockKeyfigureList: List<StockKeyfigureEntryModel>
    ) :
        Container<StockDividendCard>(ContainerType.STOCK_DIVIDEND_CARD) {
        override fun bind() {
            // Does nothing while no view is attached.
            view?.bind(stockKeyfigureList)
        }
    }
}
