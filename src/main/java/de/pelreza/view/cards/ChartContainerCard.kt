/*
 * Puts the same chart layout as ChartCard into a ContainerView instead of an AbstractCard,
 * inflating without attaching and then adding it once.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import de.pelreza.R
import de.pelreza.adapter.container.ContainerView

class ChartContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_card_chart, this, false))
    }
}
