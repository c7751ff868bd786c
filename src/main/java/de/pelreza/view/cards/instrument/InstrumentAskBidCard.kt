/*
 * Inflates its generated ask/bid binding layout into the card and hands that binding out through
 * getBinding, so callers fill the views themselves.
 */
package de.pelreza.view.cards.instrument

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewCardInstrumentAskBidBinding
import de.pelreza.view.cards.AbstractCard

class InstrumentAskBidCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
    private val binding: ViewCardInstrumentAskBidBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false leaves attaching to the addView call below, so the
        // root is added exactly once.
        binding = ViewCardInstrumentAskBidBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun getBinding() = binding

    companion object
}
