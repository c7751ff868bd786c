/*
 * Card view that inflates the exchange-rate highlight layout when it is built and adds it as a
 * child, with no data binding.
 */
package de.pelreza.view.cards.exchangerate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.view.cards.AbstractCard

class ExchangerateHighlightCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_card_exchangerate_highlight, this, false))
    }
}
