/*
 * Builds a portfolio search-result row and fills it with the portfolio's name and total value. The
 * nested container holds the portfolio and the selection callback until it is bound, then forwards
 * both to the view's bind, so a tap reports the portfolio the row shows.
 */
package de.pelreza.view.container

import android.content.Context
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewContainerGridSearchPortfolioResultBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * Portfolio row of the grid's search: name and total value; a tap hands the portfolio on.
 */
class GridPortfolioSearchResult(context: Context) : ContainerView(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this container's child at
     * construction.
     */
    private val binding = ViewContainerGridSearchPortfolioResultBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(portfolio: PortfolioTeaserModel, onSelected: (PortfolioTeaserModel) -> Unit) {
        TextViewUtils.setText(binding.name, portfolio.name, R.string.string_empty)
        // The value passes R.string.string_hyphen where the name passes R.string.string_empty.
        TextViewUtils.setText(binding.value, portfolio.totalValue, R.string.string_hyphen)
        ViewUtils.makeClickable(binding.root) { onSelected(portfolio) }
    }

    class GridPortfolioSearchResultContainer(
        private val portfolio: PortfolioTeaserModel,
        private val onSelected: (PortfolioTeaserModel) -> Unit
    ) : Container<GridPortfolioSearchResult>(ContainerType.GRID_PORTFOLIO_SEARCH_RESULT) {

        override fun bind() {
            // While no view is attached the safe call skips binding.
            view?.bind(portfolio, onSelected)
        }
    }
}
