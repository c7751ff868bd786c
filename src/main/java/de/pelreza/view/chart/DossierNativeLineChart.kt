/*
 * Renders a price line chart for whatever instrument or quote is held in currentSnapshot. load
 * picks the notation from that snapshot and asks chartDataEventListener to fetch data; the fetched
 * values land in currentDataList, and applyNewValues then draws them. applyNewValues draws a
 * dashed reference line at the starting value and colours the line and highlight marker red or
 * green against it. It also reports the latest and touched prices back through the same listener.
 * For ONE_DAY the x value is seconds since market opening; for every other period it is the list
 * index.
 */
package de.pelreza.view.chart

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.protobuf.Timestamp
import de.pelreza.R
import de.pelreza.model.chart.NativeChart
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import java.text.NumberFormat
import java.util.Locale

class DossierNativeLineChart(context: Context, attrSets: AttributeSet?) : NativeLineChart(context, attrSets) {

    /**
     * Set by each load call to the notation last requested.
     */
    private var currentIdNotation: String? = null
    /**
     * Must be assigned before load is called; while it is null, neither load overload asks the
     * listener for data.
     */
    var currentSnapshot: NativeChart? = null

    init {
        binding.chart.setNoDataText("")
        binding.chart.axisRight.also {
            it.setDrawAxisLine(true)
            it.setDrawGridLines(false)
            // Exactly three labels, evenly spaced because the force flag is true, drawn inside the
            // plot area.
            it.setLabelCount(3, true)
            it.setDrawAxisLine(false)
            it.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        }
    }

    /**
     * The argument is ignored; the same six periods are passed to the parent on every call.
     */
    override fun setReasonablePeriods(reasonablePeriods: Set<String>?) = super.setReasonablePeriods(
        setOf(
            Periods.ONE_DAY.periodFrom,
            Periods.ONE_WEEK.periodFrom,
            Periods.ONE_MONTH.periodFrom,
            Periods.THREE_MONTH.periodFrom,
            Periods.ONE_YEAR.periodFrom,
            Periods.MAX.periodFrom
        )
    )

    /**
     * If both the price model and the quote carry a notation, load runs twice, quote last, so
     * currentIdNotation ends up holding the quote's notation.
     */
    override fun load(chartPeriod: Periods) {
        currentSnapshot?.also {
            it.priceModel?.idNotation?.let { idNotation ->
                load(idNotation, chartPeriod)
            }
            it.snapshotModel?.quote?.idNotation?.let { idNotation ->
                load(idNotation, chartPeriod)
            }
        }
    }

    /**
     * Stores the notation and period first so applyNewValues sees the new period. The indication
     * flag comes from whichever model exists, and with both present the listener is asked twice.
     */
    fun load(idNotation: String?, chartPeriod: Periods, animate: Boolean = true) {
        currentIdNotation = idNotation
        this.chartPeriod = chartPeriod
        currentSnapshot?.also {
            it.priceModel?.let { priceModel ->
                chartDataEventListener?.loadChart(
                    idNotation,
                    this.chartPeriod,
                    animate,
                    priceModel.isIndication
                )
            }
            it.snapshotModel?.let { snapshotModel ->
                chartDataEventListener?.loadChart(
                    idNotation,
                    this.chartPeriod,
                    animate,
                    snapshotModel.quote.isIndication
                )
            }
        }

    }

    var chartDataEventListener: NativeLineChartEventListener? = null

    /**
     * Callback contract with the host. updateCurrentPrice with null means no point is selected.
     * loadChart is where data for a notation and period is requested.
     */
    interface NativeLineChartEventListener {
        fun updateCurrentPrice(chartData: ChartDataProto.ChartValue? = null)
        fun updateWithLatestChartPrice(value: Double, timestamp: Long)
        fun loadChart(idNotation: String?, chartPeriod: Periods, animate: Boolean, isIndication: Boolean)
    }

    /**
     * Rebuilds the chart from currentDataList. An empty list just clears the chart, so everything
     * below works on at least one value.
     */
    override fun applyNewValues(chartData: ChartDataProto.ChartData) {
        if (currentDataList.isEmpty()) {
            binding.chart.clear()
            return
        }

        // Previous close comes from the quote whenever snapshotModel exists, otherwise from the
        // price model, and is 0.0 when neither supplies one.
        val previousLastPriceRaw: Double = currentSnapshot?.let {
            val previousLastPriceInstrument = it.priceModel?.previousLastPriceValue ?: 0.0
            val previousLastPriceQuote = it.snapshotModel?.let { snapshot -> snapshot.quote.previousLastPriceValue } ?: 0.0
            if (it.snapshotModel != null) {
                previousLastPriceQuote
            } else {
                previousLastPriceInstrument
            }
        } ?: 0.0

        // Intraday charts are measured against yesterday's close; longer periods against their own
        // first value.
        if (chartPeriod == Periods.ONE_DAY) {
            firstSeriesValue = previousLastPriceRaw
        } else {
            firstSeriesValue = currentDataList.first().value
        }



        // Resets the displayed price to the listener's default before new data is shown.
        chartDataEventListener?.updateCurrentPrice()

        val openingTime = chartData.openingTime
        val closingTime = chartData.closingTime

        // Clears bounds, limit lines and the x formatter left over from the previous data, so an
        // old period's range cannot clip the new series.
        binding.chart.apply {
            xAxis.resetAxisMaximum()
            xAxis.resetAxisMinimum()
            axisRight.resetAxisMinimum()
            axisRight.resetAxisMaximum()
            axisRight.removeAllLimitLines()
            axisLeft.removeAllLimitLines()
            axisLeft.resetAxisMinimum()
            axisLeft.resetAxisMaximum()
            xAxis.valueFormatter = null
        }

        calculateOffset()

        // firstSeriesValue was assigned just above, so the non-null assertion holds here. The
        // dashes are 10 units long with 10-unit gaps.
        val line = LimitLine(firstSeriesValue!!.toFloat(), "").apply {
            enableDashedLine(10f, 10f, 0f) //Dash with white space.
            lineWidth = 1f
            lineColor = ContextCompat.getColor(context, R.color.grey_10)
        }

        // The reference line sits behind the price line so the series stays readable where they
        // cross.
        binding.chart.axisLeft.apply {
            setDrawLimitLinesBehindData(true)
            addLimitLine(line)
        }

        if (currentDataList.isEmpty() && chartPeriod.period == Periods.ONE_DAY.period) {
            val value = ChartDataProto.ChartValue.newBuilder()
                .setValue(previousLastPriceRaw)
                .setTimestamp(Timestamp.newBuilder().setSeconds(openingTime.seconds))
                .build()

            currentDataList += value
        }

        defineFormatters(currentDataList, openingTime, closingTime)

        // Non-intraday points use their position as x. Intraday points use the offset from
        // opening: with opening at 32400 s and a value stamped 32700 s, x is 300.
        val newEntries: MutableList<Entry> = if (chartPeriod.period != Periods.ONE_DAY.period) {
            currentDataList.mapIndexed { index, value ->
                Entry(index.toFloat(), value.value.toFloat())
            }.toMutableList()
        } else {
            if (currentDataList.isNotEmpty()) {
                currentDataList.map {
                    Entry(
                        (it.timestamp.seconds - openingTime.seconds).toFloat(),
                        it.value.toFloat()
                    )
                }.toMutableList()
            } else {
                mutableListOf(
                    Entry(
                        openingTime.seconds.toFloat(),
                        previousLastPriceRaw.toFloat()
                    )
                )
            }
        }

        // For intraday data the absolute time is rebuilt by adding the opening seconds back to x;
        // for example x 300 plus 32400 gives 32700.
        if (chartPeriod.period != Periods.ONE_DAY.period) {
            chartDataEventListener?.updateWithLatestChartPrice(
                currentDataList.last().value,
                currentDataList.last().timestamp.seconds
            )
        } else {
            if (currentDataList.isNotEmpty()) {
                chartDataEventListener?.updateWithLatestChartPrice(
                    newEntries.last().y.toDouble(),
                    newEntries.last().x.toLong() + openingTime.seconds
                )
            } else {
                chartDataEventListener?.updateWithLatestChartPrice(
                    newEntries.last().y.toDouble(),
                    newEntries.last().x.toLong()
                )
            }
        }

        // Stretches the right axis so yesterday's close stays visible. With data from 101 to 105
        // and a previous close of 100, the minimum becomes 100 and the maximum stays automatic.
        // With data from 95 to 99, the maximum becomes 100.
        if (chartPeriod == Periods.ONE_DAY) {
            val min = newEntries.minByOrNull { it.y }
            min?.also {
                if (it.y > previousLastPriceRaw.toFloat()) {
                    binding.chart.axisRight.axisMinimum = previousLastPriceRaw.toFloat()
                } else {
                    binding.chart.axisRight.axisMinimum = it.y
                }
            }
            val max = newEntries.maxByOrNull { it.y }
            max?.also {
                if (it.y < previousLastPriceRaw.toFloat()) {
                    binding.chart.axisRight.axisMaximum = previousLastPriceRaw.toFloat()
                }
            }
        }

        // Same baseline as firstSeriesValue: previous close intraday, first plotted value
        // otherwise.
        val comparisonValue = when {
            chartPeriod.period == Periods.ONE_DAY.period -> previousLastPriceRaw.toFloat()
            else -> newEntries.first().y
        }

        // A falling series is red, a rising or flat one green. For example, a baseline of 100 and
        // a last value of 98 gives 2 > 0, so the line is red.
        val color = if (comparisonValue - newEntries.last().y > 0) {
            ContextCompat.getColor(context, R.color.red_regular)
        } else {
            ContextCompat.getColor(context, R.color.green_regular)
        }

        val markerLayout = if (comparisonValue - newEntries.last().y > 0) {
            R.layout.layout_highlight_chart_marker_red
        } else {
            R.layout.layout_highlight_chart_marker_green
        }

        // The marker layout matches the line colour, and the marker is attached to this chart on
        // every rebuild.
        MarkerView(context, markerLayout).apply {
            chartView = binding.chart
            offset = MPPointF(-(width / 2).toFloat(), -(height / 2).toFloat())
            binding.chart.marker = this
        }

        // An existing data set is refilled in place, so the styling set below and
        // defineTouchBehaviour happen only when the first data set is created.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            (binding.chart.data.getDataSetByIndex(0) as LineDataSet).apply {
                clear()
                this.values = newEntries
                this.color = color
                this.setHighLightColor(color)
                this.notifyDataSetChanged()
            }
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set = LineDataSet(newEntries, "Dataset1").apply {
                setDrawIcons(false)
                lineWidth = 1.5f
                this.color = color
                setDrawHorizontalHighlightIndicator(false)
                setHighLightColor(color)
                highlightLineWidth = 1f
                setDrawCircles(false)
                setDrawValues(false)
            }
            val dataSets = listOf(set)
            val data = LineData(dataSets)
            binding.chart.data = data
            defineTouchBehaviour()
        }

        // Re-registered on each rebuild so the callback uses this call's openingTime and period.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The flag is set before the null check, so it reads true even when the library
                // passes no entry.
                isSelectingOnChart = true
                if (h == null || e == null) return
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                // Vibrate for 5 milliseconds

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // One-shot pulse of 5 ms at amplitude 25, out of the 1–255 range
                    // VibrationEffect accepts.
                    vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            5L,
                            25
                        )
                    )
                } else {
                    //deprecated in API 26
                    vibrator?.vibrate(5)
                }

                // Intraday entries are matched by exact float equality of their offset with e.x.
                // If no value matches, null is passed, which the listener treats like no
                // selection.
                if (chartPeriod.period == Periods.ONE_DAY.period) {
                    chartDataEventListener?.updateCurrentPrice(currentDataList.find {
                        (it.timestamp.seconds - openingTime.seconds).toFloat() == e.x
                    })
                } else {
                    // Index-based x maps straight back to the list; the bounds check guards
                    // against an x past the last value.
                    if (e.x.toInt() < currentDataList.size)
                        chartDataEventListener?.updateCurrentPrice(currentDataList[e.x.toInt()])
                }
            }

            override fun onNothingSelected() {
                isSelectingOnChart = false
                chartDataEventListener?.updateCurrentPrice(null)
            }
        })
        // Drops any highlight from the previous data so no stale marker stays on screen.
        binding.chart.highlightValues(null)
        // Animates the x axis over 400 ms when requested, otherwise just redraws.
        if (shouldAnimateLoading) {
            binding.chart.animateX(400)
        } else {
            binding.chart.invalidate()
        }
    }

    /**
     * Right-axis labels use a German decimal comma and no grouping. Values below 3, negatives
     * included, get three decimals, so 2.5 becomes "2,500" and 12.3 becomes "12,30".
     */
    override fun defineFormatters(dataList: List<ChartDataProto.ChartValue>, openingTime: Timestamp?, closingTime: Timestamp?) {
        super.defineFormatters(dataList, openingTime, closingTime)
        binding.chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // result is like -0,005
                val rounding = if (value < 3) 3 else 2
                val formatter: NumberFormat = NumberFormat.getInstance(Locale.GERMAN).apply {
                    minimumFractionDigits = rounding
                    maximumFractionDigits = rounding
                    isGroupingUsed = false
                }
                return formatter.format(value)
            }
        }
    }
}
