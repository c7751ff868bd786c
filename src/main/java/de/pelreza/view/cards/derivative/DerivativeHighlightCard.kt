/*
 * Card that inflates its highlight layout into itself and keeps a reference to the price container
 * found in it.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import de.pelreza.R
import de.pelreza.view.cards.AbstractCard

open class DerivativeHighlightCard(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractCard(context, attrs) {

    private var containerPrice: RelativeLayout? = null

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_card_derivative_highlight, this, false))
        // Looked up after the layout is added, since findViewById searches this card's children.
        containerPrice = findViewById(R.id.container_price)
    }

    companion object
}
