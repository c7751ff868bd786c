/*
 * Inflates the highlight binding layout into the card and exposes it through getBinding for
 * callers to fill.
 */
package de.pelreza.view.cards.instrument

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewCardInstrumentHighlightBinding
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.view.cards.AbstractCard

class InstrumentHighlightCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
    private val binding: ViewCardInstrumentHighlightBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCardInstrumentHighlightBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun getBinding() = binding

    companion object {
        /**
         * A snapshot passes isValid whenever its quote is non-null; no other field of the snapshot
         * is checked here.
         */
        fun isValid(snapshot: SnapshotWrapperModel) = snapshot.quote != null
    }
}
