/*
 * Checked text view with no check mark that shows its state through its background instead: the
 * theme's focused-highlight colour when checked, and transparent otherwise.
 */
package de.pelreza.view.text

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

class CustomCheckedTextView(context: Context, attrs: AttributeSet?) : AppCompatCheckedTextView(context, attrs) {

    private var uncheckedBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
    private var checkedBackgroundColor = MaterialColors.getColor(this, android.R.attr.colorFocusedHighlight)

    init {
        checkMarkDrawable = null
        // Applies the background for the initial checked state once both colour fields are set.
        setBackgroundColor(if (isChecked) checkedBackgroundColor else uncheckedBackgroundColor)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val backgroundColorToUse = if (checked) checkedBackgroundColor else uncheckedBackgroundColor
        setBackgroundColor(backgroundColorToUse)
    }
}
