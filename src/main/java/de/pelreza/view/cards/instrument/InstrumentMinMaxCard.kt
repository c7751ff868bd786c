/*
 * Inflates its min/max binding layout into the card and hands that binding to callers through
 * getBinding, with no data logic of its own.
 */
package de.pelreza.view.cards.instrument

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewCardInstrumentMinMaxBinding
import de.pelreza.view.cards.AbstractCard

class InstrumentMinMaxCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
    private val binding: ViewCardInstrumentMinMaxBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because addView below does the attaching, so the root is added
        // once.
        binding = ViewCardInstrumentMinMaxBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun getBinding() = binding

    companion object
}
