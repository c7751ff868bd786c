package de.pelreza.view.chart

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Label renderer of the performance chart's period axis (PerformanceQuoteCard).
 */
class CustomXAxisHorizontalBarChartRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer, chart: BarChart) :
    XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart)
