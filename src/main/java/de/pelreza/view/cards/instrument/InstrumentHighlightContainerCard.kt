/*
 * Inflates the same highlight layout as InstrumentHighlightCard but on top of ContainerView, so it
 * can be hosted by the container adapter; callers fill it through getBinding.
 */
package de.pelreza.view.cards.instrument

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardInstrumentHighlightBinding

class InstrumentHighlightContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {
    private val binding: ViewCardInstrumentHighlightBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCardInstrumentHighlightBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun getBinding() = binding

    companion object
}
