/*
 * Shows one portfolio position in a sortable list as a name and an optional identifier line. It
 * also supplies the key that records the position's place in the sort order. The nested container
 * holds the position model. Once a card view is attached, bind() passes that model to the card's
 * private handle(). With no view attached, nothing happens.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.SortContainer
import de.pelreza.databinding.ViewListItemDepotPositionSortBinding
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.InstrumentUtils

class PortfolioSortPositionCard @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

	val binding =
		ViewListItemDepotPositionSortBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	/**
	 * A null position changes nothing, so whatever text an earlier bind set stays on screen.
	 */
	private fun handle(portfolioPosition: PortfolioPositionModel?) {
		if (portfolioPosition != null) {
			binding.name.text = portfolioPosition.name
			val wknOrIsinOrElse = InstrumentUtils.getWknOrIsinOrElse(context, portfolioPosition)
			// A null or blank identifier hides the view with GONE, so the row takes no space for
			// it.
			if (wknOrIsinOrElse != null && wknOrIsinOrElse.isNotBlank()) {
				binding.wkn.text = wknOrIsinOrElse
				binding.wkn.visibility = View.VISIBLE
			} else {
				binding.wkn.visibility = View.GONE
			}
		}
	}

	class PortfolioSortPositionCardContainer(private val portfolioPosition: PortfolioPositionModel?) :
		SortContainer<PortfolioSortPositionCard>(ContainerType.PORTFOLIO_SORT_POSITION_CARD) {

		override fun bind() {
			view?.handle(portfolioPosition)
		}

		/**
		 * A position with an idNotation is keyed as a "P" entry carrying that id. Without one, the
		 * superclass's result is returned.
		 */
		override fun getSortOrderItem(): DepotSortOrderItem? {
			return if (portfolioPosition != null && portfolioPosition.idNotation != null) DepotSortOrderItem(
				"P",
				portfolioPosition.idNotation,
				null
			) else super.getSortOrderItem()
		}
	}

}
