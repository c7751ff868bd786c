/*
 * Displays the placeholder card for an empty stock report list; its binding is public, so other
 * code can reach its views.
 */
package de.pelreza.view.cards.stockreport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.ViewCardStockreportEmptyBinding
import de.pelreza.view.cards.AbstractCard

class StockreportEmptyCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractCard(context, attrs) {
	val binding = ViewCardStockreportEmptyBinding.inflate(LayoutInflater.from(context), this, false)

	class StockreportEmptyCardCocoon(viewType: Int) : AbstractCard.RecyclerViewCocoon(viewType) {
		override fun getType() = RecyclerViewCardAdapter.Type.STOCKREPORT_EMPTY
	}

	init {
		// Unlike the other stock report cards, this one calls useOwnCardLayout rather than
		// disableCardStyle, before it adds its content.
		useOwnCardLayout()
		addView(binding.root)
	}
}
