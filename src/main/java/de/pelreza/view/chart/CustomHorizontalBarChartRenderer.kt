package de.pelreza.view.chart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer of the performance chart (PerformanceQuoteCard).
 */
class CustomHorizontalBarChartRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    HorizontalBarChartRenderer(chart, animator, viewPortHandler)
