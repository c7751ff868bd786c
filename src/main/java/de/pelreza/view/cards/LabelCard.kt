/*
 * Displays a single text label as a card in the card list. The cocoon carries the label for its
 * position, reports the LABEL type and, on bind, writes the text into the inflated view.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardLabelBinding

class LabelCard constructor(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
    private val binding: ViewCardLabelBinding

    init {
        // The layout is inflated unattached, then added after useOwnCardLayout.
        binding = ViewCardLabelBinding.inflate(LayoutInflater.from(context), this, false)
        useOwnCardLayout()
        addView(binding.root)
    }

    private fun bind(label: String) {
        binding.label.text = label
    }

    class LabelCardCocoon(position: Int, private val label: String) : RecyclerViewCocoon(position) {
        override fun getType(): RecyclerViewCardAdapter.Type = RecyclerViewCardAdapter.Type.LABEL

        public override fun bind(vh: CardViewHolder?) {
            super.bind(vh)
            (vh?.itemView as LabelCard).bind(label)
        }
    }
}
