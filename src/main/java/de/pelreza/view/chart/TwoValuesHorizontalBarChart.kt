/*
 * Draws two shares as one horizontal progress bar: leftValue sets the progress and leftColor fills
 * it, while rightColor tints the track, so rightValue affects only its own label. Each of the four
 * setters pushes all values into the bound views through invalidateTextPaintAndMeasurements.
 * Construction first inflates the layout and then reads the XML attributes through those setters.
 */
package de.pelreza.view.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.pelreza.R
import de.pelreza.databinding.TwoValuesHorizontalBarChartBinding

class TwoValuesHorizontalBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var _binding: TwoValuesHorizontalBarChartBinding? = null
    /**
     * Throws until init has inflated the layout. The setters are still safe during construction
     * because property initializers write the fields directly and the init block runs after them.
     */
    private val binding get() = _binding!!

    /**
     * Has no setter logic, so a change takes effect only on the next assignment to one of the
     * other four properties.
     */
    var minimumPercentageForShowingValues = 30

    var leftColor: Int = Color.RED
        set(value) {
            field = value
            invalidateTextPaintAndMeasurements()
        }

    var leftValue: Int = 0
        set(value) {
            field = value
            invalidateTextPaintAndMeasurements()
        }

    var rightColor: Int = Color.GREEN
        set(value) {
            field = value
            invalidateTextPaintAndMeasurements()
        }

    var rightValue: Int = 0
        set(value) {
            field = value
            invalidateTextPaintAndMeasurements()
        }

    init {
        init(attrs, 0)
    }

    private fun init(attrs: AttributeSet, defStyle: Int) {
        _binding = TwoValuesHorizontalBarChartBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // Load attributes (indices follow the TwoValuesHorizontalBarChart styleable)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TwoValuesHorizontalBarChart, defStyle, 0
        )

        // Each assignment runs the setter, which redraws.
        leftColor = typedArray.getColor(R.styleable.TwoValuesHorizontalBarChart_leftColor, leftColor)
        // Both values default to 0 when the attribute is missing, while the colors fall back to
        // their current defaults.
        leftValue = typedArray.getInteger(R.styleable.TwoValuesHorizontalBarChart_leftValue, 0)
        rightColor = typedArray.getColor(R.styleable.TwoValuesHorizontalBarChart_rightColor, rightColor)
        rightValue = typedArray.getInteger(R.styleable.TwoValuesHorizontalBarChart_rightValue, 0)

        typedArray.recycle()

        invalidateTextPaintAndMeasurements()
    }

    private fun invalidateTextPaintAndMeasurements() {
        // For example, leftValue 70 and rightValue 30 set the progress to 70 and, with the default
        // threshold, show only the left label.
        binding.progressIndicator.progress = leftValue
        binding.progressIndicator.setIndicatorColor(leftColor)
        binding.progressIndicator.trackColor = rightColor
        // The threshold is strict: 30 is hidden with the default. A label at or below the
        // threshold is cleared.
        if (leftValue > minimumPercentageForShowingValues) {
            binding.leftValueLabelView.text = context.getString(R.string.percent, leftValue)
        } else {
            binding.leftValueLabelView.text = ""
        }
        if (rightValue > minimumPercentageForShowingValues) {
            binding.rightValueLabelView.text = context.getString(R.string.percent, rightValue)
        } else {
            binding.rightValueLabelView.text = ""
        }
    }
}
