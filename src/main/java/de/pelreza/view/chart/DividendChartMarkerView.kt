package de.pelreza.view.chart

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

import de.pelreza.R

/**
 * Marker of the dividend chart: data set 0 is the dividend per share (shown with the unit), data
 * set 1 the dividend yield (shown in percent).
 */
class DividendChartMarkerView(context: Context, layoutResource: Int, private val unit: String) :
    MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)!!

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val isYield = highlight.dataSetIndex == 1
        tvContent.text = String.format("%.2f %s", e.y, if (isYield) "%" else unit)
        findViewById<View>(R.id.container)!!.background = ContextCompat.getDrawable(
            context, if (isYield) R.drawable.ic_bubble_marker_color_two else R.drawable.ic_bubble_marker_color_one
        )
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
}
