/*
 * Shows one underlined, clickable text label inside a card. The cocoon keeps the label and
 * listener for a list position and reports the CLICKABLE_LABEL adapter type. On bind it casts the
 * holder's itemView to this card and passes the data in.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardClickableLabelBinding

class ClickableLabelCard : AbstractCard {

    private val binding: ViewCardClickableLabelBinding = ViewCardClickableLabelBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, attrs: AttributeSet? = null) :
        super(context, attrs) {
        // binding already exists here, because property initializers run before this body;
        // useOwnCardLayout is called before its root is added.
        useOwnCardLayout()
        addView(binding.root)
    }

    private fun bind(label: String, onClickListener: View.OnClickListener) {
        binding.label.text = label
        // The paint flag underlines the whole label rather than a styled span.
        binding.label.paint?.isUnderlineText = true
        binding.label.setOnClickListener(onClickListener)
    }

    class ClickableLabelCardCocoon(position: Int, private val label: String, private val onClickListener: View.OnClickListener) :
        RecyclerViewCocoon(position) {

        override fun getType(): RecyclerViewCardAdapter.Type = RecyclerViewCardAdapter.Type.CLICKABLE_LABEL

        /**
         * vh must be non-null and its itemView must be a ClickableLabelCard, otherwise the cast
         * throws.
         */
        override fun bind(vh: CardViewHolder?) {
            super.bind(vh)
            (vh?.itemView as ClickableLabelCard).bind(label, onClickListener)
        }
    }
}
