/*
 * Shows the highlight layout as a card: the layout is inflated unattached, added as the only child
 * in init, and never bound to data.
 */
package de.pelreza.view.cards.index

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.databinding.ViewCardIndexHighlightBinding
import de.pelreza.view.cards.AbstractCard

class IndexHighlightCard(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {

    private var binding = ViewCardIndexHighlightBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    companion object
}
