/*
 * Inflates one layout straight into this ConstraintLayout at construction and adds no behaviour of
 * its own, so all content comes from that layout.
 */
package de.pelreza.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import de.pelreza.R

class StockreportFilterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_stockreport_filter, this, true)
    }
}
