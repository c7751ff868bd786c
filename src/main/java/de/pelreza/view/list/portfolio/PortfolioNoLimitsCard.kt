/*
 * Binds a position that has no limits: its name, a WKN chip and, when the position has an
 * identifier, a button that opens the limits menu and a tap target that opens the instrument. The
 * nested cocoon passes its model to handlePortfolioPosition on every bind.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfNoLimitsBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class PortfolioNoLimitsCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    val binding = ViewCardPfNoLimitsBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * A null model leaves the card exactly as an earlier call left it.
     */
    fun handlePortfolioPosition(portfolioPositionModel: PortfolioPositionModel?) {
        if (portfolioPositionModel == null) return

        TextViewUtils.setText(this, R.id.name, portfolioPositionModel.name, R.string.string_nbsp)

        if (!portfolioPositionModel.wkn.isNullOrBlank()) {
            binding.chipWkn.text = context.getString(R.string.wkn_text, portfolioPositionModel.wkn)
            binding.chipWkn.visibility = View.VISIBLE
        } else {
            binding.chipWkn.visibility = View.GONE
        }
        // Both click paths need an identifier. Without one the button is hidden and both listeners
        // are cleared, so no handler from an earlier bind of this view stays active.
        if (portfolioPositionModel.identifier != null) {
            binding.textButton.visibility = View.VISIBLE
            binding.textButton.setOnClickListener {
                MenuUtils.portfolioPositionLimits(context, portfolioPositionModel)
            }
            binding.containerItem.setOnClickListener {
                // The identifier is read again at click time, and nothing opens if it is null by
                // then.
                portfolioPositionModel.identifier?.let { identifier ->
                    ApiModelUtils.openIntent(
                        it.context,
                        identifier,
                        portfolioPositionModel.codeMarket
                    )
                }
            }
        } else {
            binding.textButton.visibility = View.GONE
            binding.textButton.setOnClickListener(null)
            binding.containerItem.setOnClickListener(null)
        }
    }

    /**
     * bind forwards the model only while a view is attached.
     */
    class PortfolioNoLimitsCardCocoon(
        private val portfolioPosition: PortfolioPositionModel,
    ) :
        Container<PortfolioNoLimitsCard>(ContainerType.PORTFOLIO_NO_LIMITS_CARD) {

        override fun bind() {
            view?.handlePortfolioPosition(portfolioPosition)
        }
    }
}
