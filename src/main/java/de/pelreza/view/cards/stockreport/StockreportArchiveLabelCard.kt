/*
 * Shows the archive's label row with a sort control. The cocoon carries a callback and hands it to
 * the card when the adapter binds it, so a tap on the sort view runs that callback.
 */
package de.pelreza.view.cards.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardStockreportArchiveLabelIconBinding
import de.pelreza.view.cards.AbstractCard

class StockreportArchiveLabelCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
	private val binding = ViewCardStockreportArchiveLabelIconBinding.inflate(
		LayoutInflater.from(context), this, false)

	class StockreportArchiveLabelCardCocoon(viewType: Int, private val listener: () -> Unit) : AbstractCard.RecyclerViewCocoon(viewType) {
		override fun getType() = RecyclerViewCardAdapter.Type.STOCKREPORT_LABEL

		// The holder's view must be this card type; a null holder or any other view makes the cast
		// throw.
		override fun bind(viewHolder: AbstractCard.CardViewHolder?) {
            (viewHolder?.itemView as StockreportArchiveLabelCard).bind(listener)
        }
	}

	init {
		addView(binding.root)
		disableCardStyle()
	}

	private fun bind(listener: () -> Unit) {
		// A new click listener replaces the old one, so a recycled view runs only the latest
		// callback.
		binding.sort.setOnClickListener { listener.invoke() }
	}
}
