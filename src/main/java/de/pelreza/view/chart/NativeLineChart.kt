/*
 * Shows a time series of ChartValue points in the bound chart, with one period button per Periods
 * entry. A button click or setReasonablePeriods calls load, which only stores chartPeriod and
 * tells periodsListener; the caller then passes data to handleChartData. handleChartData copies
 * the series, appends the held live value and calls applyNewValues. applyNewValues resets axes,
 * draws a dashed baseline, calls defineFormatters for the x range and labels, and fills or creates
 * the one LineDataSet. currentDataList, liveValuesToAppend, chartPeriod and firstSeriesValue are
 * shared between these steps, so handleChartData must run before applyNewValues.
 */
package de.pelreza.view.chart

import android.content.Context
import android.graphics.Typeface
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.color.MaterialColors
import com.google.protobuf.Timestamp
import de.pelreza.R
import de.pelreza.databinding.ViewNativeLineChartBinding
import de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartData
import de.pelreza.protobuf.chartdata.model.ChartDataProto.ChartValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Open so subclasses can replace load, handleChartData, applyNewValues, defineFormatters and
 * setReasonablePeriods while keeping the shared state and touch handling.
 */
open class NativeLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view when init
     * runs; init's findViewById calls for the period buttons depend on that.
     */
    protected var binding: ViewNativeLineChartBinding = ViewNativeLineChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Overwritten by every handleChartData call; applyNewValues then picks a 400 ms animateX when
     * true and a plain invalidate when false.
     */
    protected var shouldAnimateLoading = true
    /**
     * Built by handleChartData and read by applyNewValues and, through it, by defineFormatters;
     * reading it before the first handleChartData throws UninitializedPropertyAccessException.
     */
    lateinit var currentDataList: MutableList<ChartValue>

    /**
     * Survives between handleChartData calls and is emptied only when clearLiveValues is true;
     * handleChartData keeps it to at most one element.
     */
    private val liveValuesToAppend: MutableList<ChartValue> = mutableListOf()

    /**
     * Highlight last set by the touch listener; comparing against it lets a drag re-highlight only
     * when the finger reaches a different point, and UP/CANCEL reset it to null.
     */
    private var lastHighlighted: Highlight? = null
    /**
     * Baseline of the dashed limit line and of the red/green choice: 0.0 for ONE_DAY, otherwise
     * the first value of currentDataList; defineFormatters reads it with !!, so applyNewValues
     * sets it first.
     */
    var firstSeriesValue: Double? = null
    /**
     * Enum order matters: setReasonablePeriods selects the first period in this list that appears
     * in its set.
     */
    var periods = Periods.values().toList()
    var chartPeriod = Periods.ONE_DAY

    /**
     * Set to true by the selection listener while touch is enabled, and to false when the chart
     * reports nothing selected.
     */
    var isSelectingOnChart = false
    /**
     * Only the ONE_DAY branch of defineFormatters writes this; for other periods it keeps its last
     * value.
     */
    var lastTimestampInChart: Long? = null

    /**
     * The setter forwards to the chart, and the touch and selection listeners also check the flag,
     * so turning it off stops both highlighting and vibration.
     */
    var touchInteractionEnabled = true
        set(value) {
            field = value
            binding.chart.setTouchEnabled(value)
        }

    init {
        with(binding.chart) {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            legend.isEnabled = false
            description.isEnabled = false
            resetViewPortOffsets()
            setNoDataText(context.getString(R.string.no_chart_data_available))
            setNoDataTextColor(MaterialColors.getColor(rootView, R.attr.textColorPrimary40))
        }

        // The left axis stays enabled but shows no lines or labels; it carries the baseline
        // LimitLine that applyNewValues adds.
        with(binding.chart.axisLeft) {
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
        }

        with(binding.chart.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            textSize = 12f
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            textColor = MaterialColors.getColor(rootView, R.attr.textColorPrimary40)
            setAvoidFirstLastClipping(true)
        }

        // The right axis carries the visible value labels: about five, not forced to exact
        // positions.
        with(binding.chart.axisRight) {
            setLabelCount(5, false)
            textSize = 12f
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            textColor = MaterialColors.getColor(rootView, R.attr.textColorPrimary40)
            setDrawAxisLine(false)
        }

        // Each button loads its own period and then marks only the clicked button as selected; the
        // !! throws if the layout lacks a button with that period's id.
        periods.forEach {
            findViewById<Button>(it.id)!!.setOnClickListener { selectedPeriodView ->
                load(it)
                periods.forEach { otherPeriod ->
                    findViewById<Button>(otherPeriod.id)!!.isSelected = otherPeriod.id == selectedPeriodView.id
                }
            }
        }
    }

    /**
     * Shows only the buttons whose periodFrom code is in the set. With a null set or no match,
     * every button is hidden and chartPeriod is left as it was without a load. Example:
     * {"M1","Y1"} shows ONE_MONTH and ONE_YEAR, selects ONE_MONTH and loads it.
     */
    open fun setReasonablePeriods(reasonablePeriods: Set<String>?) {
        periods.forEach {
            val period = reasonablePeriods?.find { p ->
                p == it.periodFrom
            }
            findViewById<Button>(it.id)!!.isVisible = (period != null)
        }

        // Uses the same membership test as the visibility loop, so the chosen period is always one
        // whose button was just made visible.
        val firstVisiblePeriod = periods.find {
            reasonablePeriods?.contains(it.periodFrom) == true
        }

        if (firstVisiblePeriod != null) {
            chartPeriod = firstVisiblePeriod

            findViewById<Button>(firstVisiblePeriod.id)!!.isSelected = true
            // Clears the selected state on every other button so only the chosen period appears
            // selected.
            periods.forEach {
                findViewById<Button>(it.id)!!.isSelected = it == chartPeriod
            }

            load(chartPeriod)
        }
    }

    /**
     * Draws nothing itself: the listener gets the display string such as "1D", not the periodFrom
     * code, and new data must come back through handleChartData.
     */
    open fun load(chartPeriod: Periods) {
        this.chartPeriod = chartPeriod
        periodsListener?.onPeriodSelected(chartPeriod.period)
    }

    open fun handleChartData(
        chartData: ChartData,
        liveValue: ChartValue? = null,
        animate: Boolean,
        clearLiveValues: Boolean = false
    ) {
        shouldAnimateLoading = animate

        if (clearLiveValues) {
            liveValuesToAppend.clear()
        }

        // A fresh mutable list, so appending live values never touches the list inside chartData.
        currentDataList = mutableListOf<ChartValue>().apply {
            addAll(chartData.valueList)

        }

        // The new live value replaces the held one, or becomes the first held one, and is appended
        // after the series. Example: series [a,b] with live l gives [a,b,l]; a later call with
        // [a,b,c] and live m gives [a,b,c,m]. A call without a live value appends nothing.
        liveValue?.let {
            if (liveValuesToAppend.any()) {
                liveValuesToAppend[0] = it
            } else {
                liveValuesToAppend.add(it)
            }
            currentDataList.addAll(liveValuesToAppend)
        }

        applyNewValues(chartData)
    }

    open fun applyNewValues(chartData: ChartData) {
        // clear() drops the old data so the chart shows the no-data text; nothing below runs on an
        // empty list.
        if (currentDataList.isEmpty()) {
            binding.chart.clear()
            return
        }

        // Example: ONE_WEEK data starting at 102.5 gives a baseline of 102.5, while ONE_DAY always
        // uses 0.0.
        firstSeriesValue =
            if (chartPeriod == Periods.ONE_DAY) 0.0 else currentDataList.first().value

        val openingTime = chartData.getOpeningTime()
        val closingTime = chartData.getClosingTime()

        // Bounds, limit lines and the formatter from the previous call are reset here; without
        // this, a ONE_DAY seconds range would clip the index-based x values of other periods.
        with(binding.chart) {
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

        // The dashed line sits at the baseline on the left axis and is drawn behind the data.
        val ll = LimitLine(
            firstSeriesValue!!.toFloat(),
            ""
        )
        ll.enableDashedLine(10f, 10f, 0f)
        ll.lineWidth = 1f
        ll.lineColor = MaterialColors.getColor(rootView, R.attr.textColorPrimary40)

        binding.chart.apply {
            axisLeft.setDrawLimitLinesBehindData(true)
            axisLeft.addLimitLine(ll)
        }

        if (currentDataList.isEmpty() && chartPeriod.period == Periods.ONE_DAY.period) {
            val zeroValue = ChartValue.newBuilder()
                .setValue(0.0)
                .setTimestamp(
                    Timestamp.newBuilder().setSeconds(openingTime.seconds)
                )
                .build()

            currentDataList.add(zeroValue)
        }

        // Runs before the entries are built; it reads the first and last items of currentDataList
        // and firstSeriesValue.
        defineFormatters(currentDataList, openingTime, closingTime)

        // Other periods use the list index as x, so points are spaced evenly and the formatters
        // map the index back to a timestamp; ONE_DAY uses seconds since opening time. Example: a
        // point one hour after opening gets x = 3600.
        val values: List<Entry> = if (chartPeriod.period != Periods.ONE_DAY.period) {
            currentDataList.mapIndexed { index, item ->
                Entry(
                    index.toFloat(),
                    item.value.toFloat()
                )
            }
        } else {
            if (currentDataList.isNotEmpty()) {
                currentDataList.map {
                    Entry(
                        (it.timestamp.seconds - openingTime.seconds).toFloat(),
                        it.value.toFloat()
                    )
                }
            } else {
                listOf(
                    Entry(openingTime.seconds.toFloat(), 0f)
                )
            }
        }

        // The colour compares the last y with the baseline (0 for ONE_DAY, otherwise the first y).
        // Example: first 100, last 98 gives a difference of 2 > 0, so red; an equal or higher last
        // value gives green.
        val firstValue = values.first().y
        val selectedFirstValue = if (chartPeriod.period == Periods.ONE_DAY.period) {
            0f
        } else {
            firstValue
        }


        val lastValue = values.last().y
        val diffOfFirstAndLastValue = selectedFirstValue - lastValue
        val isBelowInitialValue = diffOfFirstAndLastValue > 0

        val color =
            if (isBelowInitialValue) ContextCompat.getColor(context, R.color.red_regular) else ContextCompat.getColor(
                context,
                R.color.green_regular
            )
        val layoutBackground =
            if (isBelowInitialValue) R.layout.layout_highlight_chart_marker_red else R.layout.layout_highlight_chart_marker_green

        // The marker layout matches the line colour and is tied to this chart so it can position
        // itself.
        val marker = MarkerView(context, layoutBackground).apply {
            offset = MPPointF((-(width / 2)).toFloat(), (-(height / 2)).toFloat())
            chartView = binding.chart
        }

        binding.chart.marker = marker

        // An existing set is refilled and recoloured in place. The notify calls go from set to
        // data to chart so that min and max are worked out again from the new values.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            val set1 = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set1.clear()
            set1.values = values
            set1.color = color
            set1.highLightColor = color
            set1.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()

        } else {
            // The first data ever shown creates the styled set and installs the touch listener;
            // later calls reuse the set, so the listener is installed only once.
            val set1 = LineDataSet(values, "Dataset1")

            with(set1) {
                setDrawIcons(false)
                lineWidth = 1.5f
                this.color = color
                setDrawHorizontalHighlightIndicator(false)
                highLightColor = color
                highlightLineWidth = 1f
                setDrawCircles(false)
                setDrawValues(false)
            }

            val dataSets = listOf(set1)

            binding.chart.data = LineData(dataSets)
            defineTouchBehaviour()
        }

        // Set again on every call. A selection made while touch is enabled gives a 5 ms buzz, at
        // amplitude 25 on API 26 and later.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (touchInteractionEnabled) {
                    isSelectingOnChart = true
                    if (h != null && e != null) {
                        val vibrator =
                            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            val vibrationEffect =
                                VibrationEffect.createOneShot(5, 25)
                            vibrationEffect?.let { vibrator.vibrate(it) }
                        } else {
                            vibrator.vibrate(5)
                        }
                    }
                }
            }

            override fun onNothingSelected() {
                isSelectingOnChart = false
            }
        })
        // Clears any highlight left from the previous data so it cannot point at an index in the
        // new set.
        binding.chart.highlightValues(null)

        if (shouldAnimateLoading) {
            binding.chart.animateX(400)
        } else {
            binding.chart.invalidate()
        }
    }

    /**
     * Tap highlighting is turned off and this listener returns true for handled events, so the
     * chart's own touch handling does not receive them; highlights come only from the cases below.
     */
    protected fun defineTouchBehaviour() {
        binding.chart.isHighlightPerTapEnabled = false
        binding.chart.setOnTouchListener { _, event ->
            if (!touchInteractionEnabled) return@setOnTouchListener false

            val h = binding.chart.getHighlightByTouchPoint(event.x, event.y)
            when (event.action) {
                // A hit on a new point highlights it and asks the parent not to intercept, so a
                // scrolling container does not take over the drag.
                MotionEvent.ACTION_DOWN -> {
                    // A touch down that hits no point clears the highlight.
                    if (h != null && !h.equalTo(lastHighlighted)) {
                        lastHighlighted = h
                        binding.chart.highlightValue(h, true)

                        binding.chart.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        lastHighlighted = null
                        binding.chart.highlightValue(null, true)
                    }
                }
                // Highlights only when the finger reaches a different point, so selection
                // callbacks and the vibration fire once per new point, not on every move event.
                MotionEvent.ACTION_MOVE -> {
                    if (h != null && !h.equalTo(lastHighlighted)) {
                        lastHighlighted = h
                        binding.chart.highlightValue(h, true)
                    }
                }
                // Lifting or cancelling removes the highlight and lets the parent intercept
                // touches again.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastHighlighted = null
                    binding.chart.highlightValue(null, true)
                    binding.chart.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            true
        }
    }

    /**
     * ONE_DAY sets the x range in seconds, pads the value axes around the baseline and labels only
     * opening and closing times. The other periods set label spacing and formatters that read
     * dataList at the truncated x index.
     */
    open fun defineFormatters(
        dataList: List<ChartValue>,
        openingTime: Timestamp?,
        closingTime: Timestamp?
    ) {
        when (chartPeriod) {
            Periods.ONE_DAY -> {
                // dataList.first() and last() would throw on an empty list; applyNewValues returns
                // before this on empty data.
                val firstValueInChart = dataList.first().timestamp.seconds
                val openingSeconds = openingTime?.seconds ?: 0L

                if (openingTime != null && openingTime.seconds != 0L) {
                    // Example: first point 600 s after opening gives axisMinimum 600; with opening
                    // 09:00 and closing 17:30, axisMaximum becomes 30600. Without those times, raw
                    // epoch seconds are used.
                    binding.chart.xAxis.axisMinimum = (firstValueInChart - openingTime.seconds).toFloat()
                } else {
                    binding.chart.xAxis.axisMinimum = firstValueInChart.toFloat()
                }

                if (closingTime != null && closingTime.seconds != 0L) {
                    binding.chart.xAxis.axisMaximum = (closingTime.seconds - openingSeconds).toFloat()
                } else {
                    binding.chart.xAxis.axisMaximum = dataList.last().timestamp.seconds.toFloat()
                }

                // Example: values between 10 and 20 with the ONE_DAY baseline 0 give min axis 0 -
                // (20 - 10) * 0.1 = -1 on both value axes.
                val max = dataList.maxOf { dataPoint -> dataPoint.value }
                val min = dataList.minOf { dataPoint -> dataPoint.value }

                // keep the limit line of the first series value inside the visible range
                if (firstSeriesValue!!.toFloat() > max) {
                    binding.chart.axisRight.axisMaximum = (firstSeriesValue!! + ((max - min) * 0.1)).toFloat()
                    binding.chart.axisLeft.axisMaximum = (firstSeriesValue!! + ((max - min) * 0.1)).toFloat()
                } else if (firstSeriesValue!! < min) {
                    binding.chart.axisRight.axisMinimum = (firstSeriesValue!! - ((max - min) * 0.1)).toFloat()
                    binding.chart.axisLeft.axisMinimum = (firstSeriesValue!! - ((max - min) * 0.1)).toFloat()
                }

                // When the held live value was appended as the last entry of dataList, the last
                // timestamp comes from the entry before it. A list holding only that live value
                // uses it instead.
                lastTimestampInChart = if (liveValuesToAppend.isEmpty() || dataList.size < 2 ||
                    dataList.last() !== liveValuesToAppend.last()) {
                    // Identity (!==) is compared, not equality, so a series value that only equals
                    // the held live value still counts as series data.
                    dataList.last().timestamp.seconds
                } else {
                    // skip the appended live value
                    dataList[dataList.size.minus(2)].timestamp.seconds
                }

                // Two forced labels land exactly on the axis ends, at a granularity of one second.
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.setLabelCount(2, true)
                binding.chart.xAxis.granularity = 1f
                // Returns a label only when x is the axis minimum or maximum and opening or
                // closing times are set. At x = first - opening the first check gives opening; at
                // x = closing - opening the second gives closing. Both are shown in local HH:mm,
                // otherwise the label is empty.
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        val seconds = value.toLong()

                        val openingHour = if (openingTime != null &&
                            ((firstValueInChart - seconds).absoluteValue == openingTime.seconds)) {
                            format.format(Date((firstValueInChart - seconds).absoluteValue * 1000))
                        } else null

                        val closingHour = if (closingTime != null &&
                            ((openingSeconds + seconds).absoluteValue == closingTime.seconds)) {
                            format.format(Date((openingSeconds + seconds).absoluteValue * 1000))
                        } else null

                        return openingHour ?: (closingHour ?: "")
                    }
                }
            }
            // Forced label positions can be fractional and are truncated to an index: seven points
            // (x 0..6) with five labels at 0, 1.5, 3, 4.5 and 6 read indices 0, 1, 3, 4 and 6.
            Periods.ONE_WEEK -> {
                binding.chart.xAxis.setLabelCount(5, true)
                binding.chart.xAxis.isGranularityEnabled = false
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("EE", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        return if (valueIsInRange(value, dataList)) {
                            format.format(Date(dataList[value.toInt()].timestamp.seconds * 1000))
                        } else ""
                    }
                }
            }
            // Four forced labels, each showing the day and month of the point at its truncated
            // index.
            Periods.ONE_MONTH -> {
                binding.chart.xAxis.setLabelCount(4, true)
                binding.chart.xAxis.granularity = 7f
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("dd.MM", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        return if (valueIsInRange(value, dataList)) {
                            format.format(Date(dataList[value.toInt()].timestamp.seconds * 1000))
                        } else ""
                    }
                }
            }
            // Both periods label with the full month name of the point at the truncated index.
            Periods.THREE_MONTH, Periods.SIX_MONTH -> {
                binding.chart.xAxis.setLabelCount(4, true)
                binding.chart.xAxis.granularity = 1f
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("MMMM", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        return if (valueIsInRange(value, dataList)) {
                            format.format(Date(dataList[value.toInt()].timestamp.seconds * 1000))
                        } else ""
                    }
                }
            }
            // Calendar.MONTH is zero-based, so labels that fall in January, March, May, July,
            // September or November are left blank and only alternate months show a name.
            Periods.ONE_YEAR -> {
                binding.chart.xAxis.setLabelCount(4, true)
                binding.chart.xAxis.granularity = 1f
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("MMMM", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        return if (valueIsInRange(value, dataList)) {
                            val date = Date(dataList[value.toInt()].timestamp.seconds * 1000)
                            val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                            calendar.time = date
                            val month = calendar.get(Calendar.MONTH)

                            if (month in listOf(0, 2, 4, 6, 8, 10)) {
                                ""
                            } else {
                                format.format(date)
                            }

                        } else ""
                    }
                }
            }
            // Labels show only the year of the point at the truncated index.
            Periods.FIVE_YEAR, Periods.MAX -> {
                binding.chart.xAxis.setLabelCount(5, true)
                binding.chart.xAxis.isGranularityEnabled = false
                binding.chart.xAxis.isCenterAxisLabels = false
                binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
                    private val format = SimpleDateFormat("yyyy", Locale.getDefault())
                    override fun getFormattedValue(value: Float): String {
                        return if (valueIsInRange(value, dataList)) {
                            format.format(Date(dataList[value.toInt()].timestamp.seconds * 1000))
                        } else ""
                    }
                }
            }
        }
    }

    /**
     * Guards dataList[value.toInt()] in the formatters. Example: with 10 points, 9.7 passes and
     * reads index 9, while -0.5 is rejected even though toInt would give 0.
     */
    private fun valueIsInRange(value: Float, dataList: List<ChartValue>): Boolean {
        return value >= 0 &&
            value >= binding.chart.xAxis.axisMinimum
            && value <= binding.chart.xAxis.axisMaximum
            && value.toInt() < dataList.size
    }

    /**
     * Acts only when top and bottom offsets are equal, then fixes them with 10 px on the sides and
     * 16 more below. Example: 20/20 becomes (10, 20, 10, 36), and a second call finds 20 ≠ 36 and
     * changes nothing.
     */
    protected fun calculateOffset() {
        val offsetTop = binding.chart.viewPortHandler.offsetTop()
        val offsetBottom = binding.chart.viewPortHandler.offsetBottom()
        if (offsetTop == offsetBottom) {
            binding.chart.xAxis.yOffset = 16F
            binding.chart.setViewPortOffsets(
                10F,
                offsetTop,
                10F,
                offsetBottom + binding.chart.xAxis.yOffset
            )
        }
    }

    /**
     * Called only from load, with the period's display string.
     */
    var periodsListener: PeriodsListener? = null

    interface PeriodsListener {
        fun onPeriodSelected(period: String)
    }

    /**
     * period is the string sent to periodsListener, id is the button's view id, and periodFrom is
     * the code matched in setReasonablePeriods. Example: ONE_MONTH sends "1M" but is shown for
     * "M1".
     */
    enum class Periods(val period: String, val id: Int) {
        ONE_DAY("1D", R.id.button_d1),
        ONE_WEEK("1W", R.id.button_w1),
        ONE_MONTH("1M", R.id.button_m1),
        THREE_MONTH("3M", R.id.button_m3),
        SIX_MONTH("6M", R.id.button_m6),
        ONE_YEAR("1Y", R.id.button_y1),
        FIVE_YEAR("5Y", R.id.button_y5),
        MAX("MAX", R.id.button_max);

        val periodFrom: String
            get() = when(this) {
                ONE_DAY -> "D1"
                ONE_WEEK -> "W1"
                ONE_MONTH -> "M1"
                THREE_MONTH -> "M3"
                SIX_MONTH -> "M6"
                ONE_YEAR -> "Y1"
                FIVE_YEAR -> "Y5"
                MAX -> "MAX"
            }
    }
}
