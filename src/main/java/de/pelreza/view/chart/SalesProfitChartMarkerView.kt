/*
 * Shows a popup bubble for a highlighted chart point: data set 0 shows the EBIT of the matching
 * year and data set 1 shows the turnover, each with the unit appended and its own bubble
 * background. The row is found by matching the entry's x value, truncated to an Int, against
 * yearValue, so 2021.0 selects the 2021 row.
 */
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
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureEntryModel

class SalesProfitChartMarkerView(
    context: Context,
    layoutResource: Int,
    private val unit: String?,
    private val stockKeyfigureList: List<StockKeyfigureEntryModel>,
) :
    MarkerView(context, layoutResource) {
    /**
     * Looked up once at construction from the inflated layout, and the !! throws if the layout
     * lacks tvContent.
     */
    private val tvContent: TextView = findViewById(R.id.tvContent)!!
    override fun refreshContent(e: Entry, highlight: Highlight) {
        val view = findViewById<View>(R.id.container)!!
        when (highlight.dataSetIndex) {
            0 -> {
                // first throws NoSuchElementException when no row has that year, and when unit is
                // null the text keeps whatever the previous highlight set.
                val first = stockKeyfigureList.first { it.yearValue == e.x.toInt() }
                val ebit = first.ebit
                unit?.let {
                    tvContent.text = String.format("%s $it", ebit)
                }
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_bubble_marker_color_one)
                super.refreshContent(e, highlight)
            }
            1 -> {
                val first = stockKeyfigureList.first { it.yearValue == e.x.toInt() }
                val turnover = first.turnover
                unit?.let {
                    tvContent.text = String.format("%s $it", turnover)
                }
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_bubble_marker_color_two)
                super.refreshContent(e, highlight)
            }
            else -> super.refreshContent(e, highlight)
        }
    }

    /**
     * With a 200 by 80 pixel marker this returns (-100, -80), which puts the bubble's bottom
     * centre on the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

}
