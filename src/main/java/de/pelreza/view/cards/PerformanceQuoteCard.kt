/*
 * Shows a wrapper's percentage performance figures as a static horizontal bar chart with one bar
 * for each period, from ten years down to one week. The nested container class holds a wrapper and
 * passes it to the card's bind. bind first sets up the chart's look, axes, renderers and zero
 * limit line, then hands the performance model to setChartData. setChartData builds seven fixed
 * slots and their colours, drops the empty slots, and assigns the bar data. Callers are expected
 * to check isValid first, because setChartData needs at least one non-null value.
 */
package de.pelreza.view.cards

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.color.MaterialColors
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPerformanceQuoteBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.PerformanceModel
import de.pelreza.models.webapi.model.v1.PerformanceWrapperModel
import de.pelreza.view.chart.CustomHorizontalBarChartRenderer
import de.pelreza.view.chart.CustomXAxisHorizontalBarChartRenderer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class PerformanceQuoteCard(
    context: Context,
) : ContainerView(context) {

    /**
     * List item that ties one PerformanceWrapperModel to a PerformanceQuoteCard of type
     * PERFORMANCE_QUOTE; the card receives the model only when bind runs against an attached view.
     */
    class PerformanceQuoteCardCocoon(private val performance: PerformanceWrapperModel) :
        Container<PerformanceQuoteCard>(ContainerType.PERFORMANCE_QUOTE) {

        override fun bind() {
            // With no view attached, the safe call does nothing and the model is not shown.
            view?.bind(performance)
        }

        /**
         * Two items match only if the other item is also this container type and its wrapper is
         * equal to this one; any other container type yields false.
         */
        override fun isItemTheSame(other: Container<out ContainerView>): Boolean {
            val newItem: PerformanceQuoteCardCocoon = other as? PerformanceQuoteCardCocoon ?: return false
            return performance == newItem.performance
        }

        override fun areContentsTheSame(other: Container<out ContainerView>): Boolean {
            // Identity and contents share one test, so a changed wrapper counts as a different
            // item and not as an update of the same one.
            return isItemTheSame(other)
        }
    }

    companion object {
        /**
         * True only when performance is present and at least one of the seven period values is
         * non-null. This is the condition setChartData needs, because it calls minOf on the
         * present entries.
         */
        fun isValid(performanceWrapperModel: PerformanceWrapperModel): Boolean {
            return performanceWrapperModel.performance != null &&
                    (
                            performanceWrapperModel.performance.performancePctTenYearsValue != null ||
                                    performanceWrapperModel.performance.performancePctFiveYearsValue != null ||
                                    performanceWrapperModel.performance.performancePctThreeYearsValue != null ||
                                    performanceWrapperModel.performance.performancePctOneYearValue != null ||
                                    performanceWrapperModel.performance.performancePctSixMonthsValue != null ||
                                    performanceWrapperModel.performance.performancePctFourWeeksValue != null ||
                                    performanceWrapperModel.performance.performancePctOneWeekValue != null
                            )
        }
    }


    /**
     * Inflated without attaching to this view, then added in init, so the layout root becomes this
     * card's only child.
     */
    private val binding: ViewCardPerformanceQuoteBinding = ViewCardPerformanceQuoteBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    /**
     * With bars one unit apart (spaceForBar) and 0.8 wide, neighbouring bars have a 0.2 gap
     * between them.
     */
    private val barWidth = .8f
    /**
     * Distance on the x axis between bar slots; the label formatter divides by it to get back the
     * slot index.
     */
    val spaceForBar = 1.0f

    init {
        addView(binding.root)
    }

    private fun bind(wrapper: PerformanceWrapperModel) {
        with(binding.performanceChart) {

            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            defaultValueFormatter

            description.isEnabled = false

            legend.isEnabled = false

            setPinchZoom(false)
            // Touch and every kind of highlighting are switched off, so the chart is display only.
            setTouchEnabled(false)

            setDrawGridBackground(false)
            setFitBars(true)
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)

            setHighlightFullBarEnabled(false)

            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false

            // Adds padding to the right of the content and pulls the bottom padding in by 20.
            extraRightOffset = 70f
            extraBottomOffset = -20f

            viewPortHandler.offsetTop()
            // Swaps in custom renderers for the bars and the x axis labels, using the chart's own
            // animator, viewport and left-axis transformer.
            setRenderer(
                CustomHorizontalBarChartRenderer(
                    this,
                    animator,
                    viewPortHandler
                )
            )

            setXAxisRenderer(
                CustomXAxisHorizontalBarChartRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT),
                    this
                )
            )


            with(xAxis) {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                // A granularity of 1 keeps labels to whole x values, which gives one label per bar
                // slot.
                granularity = 1f
                setDrawLabels(true)
                textSize = 15f
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                // The text colour comes from a theme attribute looked up through the root view's
                // context.
                textColor =
                    MaterialColors.getColor(this@PerformanceQuoteCard.rootView, R.attr.textColorPrimary80)
                position = XAxis.XAxisPosition.BOTTOM
            }
            with(axisLeft) {

                // The left axis shows only its zero line, with no labels, axis line or grid.
                setDrawZeroLine(true)
                setDrawAxisLine(false)

                setDrawLabels(false)
                setDrawGridLines(false)

                zeroLineWidth = 1f
                zeroLineColor = Color.GRAY

                // spaceBottom adds extra room below the lowest value, as a percentage of the axis
                // range.
                spaceBottom = 60f
            }
            axisRight.isEnabled = false
            // Grey line at value 0, drawn behind the bars as the base line that positive and
            // negative bars grow from.
            val ll = LimitLine(0f).apply {
                lineWidth = 0.5f
                lineColor = ContextCompat.getColor(context, R.color.grey_40)
            }
            with(binding.performanceChart) {

                // Existing limit lines are removed first, so binding the same card again does not
                // pile up extra lines.
                axisLeft.removeAllLimitLines()
                axisLeft.setDrawLimitLinesBehindData(true)
                axisLeft.addLimitLine(ll)
            }
            // When the wrapper has no performance, bind returns here: the chart is set up but gets
            // no data.
            setChartData(wrapper.performance ?: return)

        }

    }

    private fun setChartData(performance: PerformanceModel) {


        // One slot per period in fixed order (ten years, five years, three years, one year, six
        // months, four weeks, one week). A slot is null when its value is missing, otherwise a
        // placeholder at x = index × spaceForBar. Later steps overwrite the placeholders with the
        // real values at the same x.
        val entryList: MutableList<BarEntry?> = mutableListOf(
            if (performance.performancePctTenYearsValue != null) {
                BarEntry(
                    0f,
                    0f
                )
            } else null,
            if (performance.performancePctFiveYearsValue != null) {
                BarEntry(
                    spaceForBar, 0f
                )
            } else null,
            if (performance.performancePctThreeYearsValue != null) {
                BarEntry(
                    spaceForBar * 2, 0f
                )
            } else null,
            if (performance.performancePctOneYearValue != null) {
                BarEntry(
                    spaceForBar * 3, 0f
                )
            } else null,
            if (performance.performancePctSixMonthsValue != null) {
                BarEntry(
                    spaceForBar * 4, 0f
                )
            } else null,
            if (performance.performancePctFourWeeksValue != null) {
                BarEntry(
                    spaceForBar * 5, 0f
                )
            } else null,
            if (performance.performancePctOneWeekValue != null) {
                BarEntry(
                    spaceForBar * 6, 0f
                )
            } else null,
        )
        with(binding.performanceChart) {
            // Turns an axis value into a period label. The value is clamped to slot 0..6, and that
            // slot's x divided by spaceForBar gives the index. For example, 3.0 leads to slot 3, x
            // 3, and the one_year string. An empty slot gives null, which matches no branch and
            // returns an empty label. Slot 5 uses the one_month string. The lambda holds entryList
            // itself, so the values filled in later are the ones it reads.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {


                    val index = min(max(value.toInt(), 0), entryList.size - 1)
                    val data = entryList[index]?.x?.div(spaceForBar)
                    return when {
                        data == 0f -> {
                            context.getString(R.string.ten_years)
                        }
                        data == 1f -> {
                            context.getString(R.string.five_years)
                        }
                        data == 2f -> {
                            context.getString(R.string.three_years)
                        }
                        data == 3f -> {
                            context.getString(R.string.one_year)
                        }
                        data == 4f -> {
                            context.getString(R.string.six_months)
                        }
                        data == 5f -> {
                            context.getString(R.string.one_month)
                        }
                        data == 6f -> {
                            context.getString(R.string.one_week)
                        }
                        else -> ""
                    }
                }
            }
        }
        // The 15 variants are the bar background colours; the regular variants are the value text
        // colours.
        val green10 = ContextCompat.getColor(context, R.color.green_regular_15)
        val green100 = ContextCompat.getColor(context, R.color.green_regular)

        val red10 = ContextCompat.getColor(context, R.color.red_regular_15)
        val red100 = ContextCompat.getColor(context, R.color.red_regular)

        // Every slot starts as white. Slots whose period has no value stay white and are filtered
        // out further down.
        val transparent = ContextCompat.getColor(context, R.color.white)

        val colorsBg = arrayListOf(
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent
        )

        // two text color slots per bar
        val colorsText = arrayListOf(
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent,
            transparent
        )

        // For each present value the placeholder becomes the real bar at the same x. Values of
        // zero or more get green, negatives get red. For example, -1.2 for five years puts red10
        // in colorsBg[1] and red100 in colorsText[2] and [3].
        performance.performancePctTenYearsValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[0] = BarEntry(0f, y)
            if (y >= 0) {
                colorsBg[0] = green10
                colorsText[0] = green100
                colorsText[1] = green100

            } else {
                colorsBg[0] = red10
                colorsText[0] = red100
                colorsText[1] = red100
            }
        }
        performance.performancePctFiveYearsValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[1] = BarEntry(spaceForBar, y)
            if (y >= 0) {
                colorsBg[1] = green10
                colorsText[2] = green100
                colorsText[3] = green100
            } else {
                colorsBg[1] = red10
                colorsText[2] = red100
                colorsText[3] = red100
            }
        }
        performance.performancePctThreeYearsValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[2] = BarEntry(spaceForBar * 2, y)
            if (y >= 0) {
                colorsBg[2] = green10
                colorsText[4] = green100
                colorsText[5] = green100
            } else {
                colorsBg[2] = red10
                colorsText[4] = red100
                colorsText[5] = red100
            }
        }
        performance.performancePctOneYearValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[3] = BarEntry(spaceForBar * 3, y)
            if (y >= 0) {
                colorsBg[3] = green10
                colorsText[6] = green100
                colorsText[7] = green100
            } else {
                colorsBg[3] = red10
                colorsText[6] = red100
                colorsText[7] = red100
            }
        }
        performance.performancePctSixMonthsValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[4] = BarEntry(spaceForBar * 4, y)
            if (y >= 0) {
                colorsBg[4] = green10
                colorsText[8] = green100
                colorsText[9] = green100
            } else {
                colorsBg[4] = red10
                colorsText[8] = red100
                colorsText[9] = red100
            }
        }
        performance.performancePctFourWeeksValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[5] = BarEntry(spaceForBar * 5, y)
            if (y >= 0) {
                colorsBg[5] = green10
                colorsText[10] = green100
                colorsText[11] = green100
            } else {
                colorsBg[5] = red10
                colorsText[10] = red100
                colorsText[11] = red100
            }
        }
        performance.performancePctOneWeekValue?.let { value ->
            val y = value.toDouble().toFloat()
            entryList[6] = BarEntry(spaceForBar * 6, y)
            if (y >= 0) {
                colorsBg[6] = green10
                colorsText[12] = green100
                colorsText[13] = green100
            } else {
                colorsBg[6] = red10
                colorsText[12] = red100
                colorsText[13] = red100
            }
        }

        // Dropping the nulls keeps the original order. This lines the bars up with the colour
        // lists once the white slots are filtered out of those too.
        val noNullEntryList = entryList.filterNotNull()
        // The ranges overlap and the first match wins. Five to seven bars give 640, three or four
        // give 480, and zero to two give 280.
        binding.performanceChart.minimumHeight = when (noNullEntryList.size) {
            in 5..7 -> 640
            in 3..5 -> 480
            else -> 280
        }

        // minOf needs a non-empty list. If every value is zero or more, the axis starts at 0 so
        // bars grow from the base line; otherwise the minimum is left automatic to fit the
        // negative bars.
        val bottom = noNullEntryList.minOf { it.y }
        if (bottom >= 0) {
            binding.performanceChart.axisLeft.axisMinimum = 0F
        } else {
            binding.performanceChart.axisLeft.resetAxisMinimum()
        }

        // colors equal to -1 (white) are left out
        val set1 = BarDataSet(
            noNullEntryList,
            "Dataset1"
        )
            .apply {
                setDrawIcons(false)
                // -1 is the int value of opaque white. Removing it leaves one background colour
                // per present bar and two text colours per present bar. For example, with only
                // ten-year and one-year values present, colorsBg becomes [c0, c3] and colorsText
                // becomes four entries.
                colors = ArrayList(colorsBg.filter { it != -1 })
                setValueTextColors(ArrayList(colorsText.filter { it != -1 }))
            }

        with(binding.performanceChart) {
            val dataSets = listOf(set1)

            val data = BarData(dataSets)
            data.setValueTextSize(12f)
            data.setValueTypeface(
                Typeface.create(
                    "sans-serif-medium",
                    Typeface.NORMAL
                )
            )
            // A fresh DecimalFormat is built on every call, using the default locale's symbols. It
            // always shows a sign, exactly two decimals and grouping, followed by " %". For
            // example, 3.5 becomes "+3.50 %" and -0.25 becomes "-0.25 %" in an English locale;
            // German symbols give "+3,50 %".
            data.setValueFormatter(object : PercentFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val numberFormat =
                        NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
                    numberFormat.negativePrefix = "-"
                    numberFormat.positivePrefix = "+"
                    numberFormat.minimumFractionDigits = 2
                    numberFormat.maximumFractionDigits = 2
                    numberFormat.decimalFormatSymbols =
                        DecimalFormatSymbols(Locale.getDefault())
                    numberFormat.isGroupingUsed = true

                    return numberFormat.format(value) + " %"
                }
            })
            data.barWidth = barWidth
            // Setting the data and invalidating makes the chart redraw with the new bars.
            binding.performanceChart.data = data
            binding.performanceChart.invalidate()
        }
    }

    /**
     * Tells the surrounding card container that this card is shown with a title.
     */
    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }
}
