/*
 * Shows a stock's owners as a half-circle pie chart plus a list of labelled rows, and each owner's
 * slice and row indicator share one shade of blue. The chart is configured once in init. bind then
 * adds one slice for each owner that has a percentage value and one row for each of those whose
 * name and percentage text are both non-blank, and swaps the new data into the chart. The nested
 * cocoon keeps the owner list and forwards it when bound, and the companion's isValid tells
 * callers whether a list is worth showing.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.color.MaterialColors

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardStockOwnersBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.stock.StockOwnerModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class StockOwnersCard(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    private val binding = ViewCardStockOwnersBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        setupChart()
    }

    fun bind(ownerList: List<StockOwnerModel>) {
        // Stops when the inherited setHashIfDataNotNullAndNew check returns false. Past this point
        // the rows and the chart are rebuilt from scratch.
        if (!setHashIfDataNotNullAndNew(ownerList)) return
        val layoutInflater = LayoutInflater.from(context)
        binding.containerOwners.removeAllViews()

        val chartData = ArrayList<PieEntry>()
        val valueColor = ArrayList<Int>()

        // Becomes true once the first row is added, so separators go only between rows and never
        // above the first.
        var showSeparator = false
        ownerList.forEachIndexed { index, owner ->
            owner.percentageValue?.let {
                // The fraction runs from 1/size to 1 over list positions and counts skipped owners
                // too. With four owners the shades sit at 0.25, 0.5, 0.75 and 1.0 between
                // blue_regular_80 and blue_dark, so the last owner is exactly blue_dark.
                val color = ArgbEvaluatorCompat.getInstance().evaluate(
                    (index + 1f) / ownerList.size,
                    ContextCompat.getColor(context, R.color.blue_regular_80),
                    ContextCompat.getColor(context, R.color.blue_dark)
                )
                // valueColor and chartData grow together, so the color at each index belongs to
                // the slice at the same index.
                valueColor.add(color)
                chartData.add(PieEntry(it.toFloat()))
                val row = addValue(
                    binding.containerOwners,
                    layoutInflater,
                    owner.name,
                    owner.percentage,
                    color
                )
                // A blank name or percentage text keeps the slice in the chart but skips the row.
                // return@forEachIndexed only ends this iteration.
                row ?: return@forEachIndexed
                if (showSeparator) {
                    layoutInflater.inflate(R.layout.sep_horizontal_gray, binding.containerOwners, true)
                }
                binding.containerOwners.addView(row)
                showSeparator = true
            }
        }

        // The label never shows, because setupChart disables the legend and the description.
        val dataSet = PieDataSet(chartData, "Owners")
        dataSet.setColors(valueColor)
        dataSet.setDrawValues(false)
        val pieData = PieData(dataSet)
        // invalidate makes the chart redraw with the new data.
        binding.chartOwners.data = pieData
        binding.chartOwners.invalidate()
    }

    /**
     * Creates a view showing a labelled value.
     *
     * @param valueContainer The container the value view is inflated for.
     * @param layoutInflater A layout inflater to inflate the value view.
     * @param label The label of the value.
     * @param value The value that will be displayed.
     * @param color The tint of the value's indicator.
     *
     * @return The created view, or null if either the label or the value is null,
     * or if either one is blank.
     */
    private fun addValue(
        valueContainer: ViewGroup,
        layoutInflater: LayoutInflater,
        label: String?,
        value: String?,
        @ColorInt color: Int
    ): View? {
        if (label.isNullOrBlank() || value.isNullOrBlank()) {
            return null
        }
        val view = layoutInflater.inflate(R.layout.list_item_data_hvu_constrained, valueContainer, false)
        TextViewUtils.setText(view, R.id.headline, label)
        TextViewUtils.setText(view, R.id.value, value)
        // Resolves textColorPrimary from this view's theme and applies it to both text views.
        val primaryColorOnSecondaryContainer = MaterialColors.getColor(this, android.R.attr.textColorPrimary)
        (ViewUtils.findViewById(view, R.id.headline) as TextView).setTextColor(primaryColorOnSecondaryContainer)
        (ViewUtils.findViewById(view, R.id.value) as TextView).setTextColor(primaryColorOnSecondaryContainer)
        // Tints the indicator with the same color as the owner's slice, then makes it visible.
        ImageViewCompat.setImageTintList(
            ViewUtils.findViewById(view, R.id.indicator) as AppCompatImageView,
            ColorStateList.valueOf(color)
        )
        ViewUtils.findViewById(view, R.id.indicator).visibility = View.VISIBLE
        return view
    }

    /**
     * maxAngle 180 limits the pie to a half circle that starts at the 180 degree rotation. Touch
     * is off, and the hole and the transparent circle are see-through so the card background shows
     * through.
     */
    private fun setupChart() {
        binding.chartOwners.apply {
            setBackgroundColor(Color.TRANSPARENT)
            maxAngle = 180f // Half Chart
            rotationAngle = 180f
            description.isEnabled = false
            legend.isEnabled = false
            setTouchEnabled(false)
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleColor(Color.TRANSPARENT);
            setTransparentCircleAlpha(0);
        }
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    class StockOwnersCardCocoon(private val ownerList: List<StockOwnerModel>) : Container<StockOwnersCard>(ContainerType.STOCK_OWNERS) {
        override fun bind() {
            view?.bind(ownerList)
        }
    }

    companion object {
        /**
         * Returns false for null or empty lists. A non-empty list can still produce no slices when
         * no owner has a percentage value.
         */
        fun isValid(ownerList: List<StockOwnerModel>?): Boolean {
            return ownerList?.isNotEmpty() == true
        }
    }

}
