/*
 * Card that inflates the chart layout without attaching it, then adds it once with addView; it
 * binds no data itself.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.pelreza.R

class ChartCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_card_chart, this, false))
    }
}
