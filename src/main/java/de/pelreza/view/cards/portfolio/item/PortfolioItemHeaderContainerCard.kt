/*
 * Fills the header of one portfolio position with its name, price with unit, absolute and percent
 * performance, WKN, marketplace and price time. As in the detail card, a nested cocoon keeps the
 * model, and its bind passes the model to the attached view's private bind. Each field falls back
 * to a hyphen and is written through binding.root rather than through the card itself.
 */
package de.pelreza.view.cards.portfolio.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPortfolioItemHeaderBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.Performance
import de.pelreza.utils.setText
import de.pelreza.utils.setTextColor

class PortfolioItemHeaderContainerCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {
    var binding: ViewCardPortfolioItemHeaderBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewCardPortfolioItemHeaderBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    class PortfolioItemHeaderContainerCardCocoon(
            private val portfolioPosition: PortfolioPositionModel
    ) : Container<PortfolioItemHeaderContainerCard>(ContainerType.POSITION_HEADER_CARD) {
        override fun bind() {
            view?.bind(portfolioPosition)
        }
    }

    private fun bind(portfolioPosition: PortfolioPositionModel) {
        binding.root.setText(R.id.name, portfolioPosition.name, R.string.string_hyphen)
        binding.root.setText(R.id.price, portfolioPosition.price, R.string.string_hyphen)
        // Here the unit also falls back to a hyphen, while the detail card leaves a missing unit
        // empty.
        binding.root.setText(R.id.unit, portfolioPosition.unitShort, R.string.string_hyphen)
        binding.root.setText(R.id.abs, portfolioPosition.performanceAbs, R.string.string_hyphen)
        binding.root.setText(R.id.pct, portfolioPosition.performancePct, R.string.string_hyphen)
        binding.root.setText(R.id.wkn, portfolioPosition.wkn, R.string.string_hyphen)
        // The marketplace view is filled from the extributor field.
        binding.root.setText(R.id.marketplace, portfolioPosition.extributor, R.string.string_hyphen)
        binding.root.setText(R.id.time, portfolioPosition.datetimePrice, R.string.string_hyphen)

        // One rating from performancePctValue colors both the absolute and the percent view, so
        // the two always share a color.
        val threeStarValue = Performance(portfolioPosition.performancePctValue).threeStarValue
        binding.root.setTextColor(R.id.abs, threeStarValue.backgroundColorResId)
        binding.root.setTextColor(R.id.pct, threeStarValue.backgroundColorResId)
    }
}
