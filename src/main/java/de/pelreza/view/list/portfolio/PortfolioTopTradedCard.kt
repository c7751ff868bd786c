/*
 * Renders one most-traded instrument as a clickable card. It shows the instrument name, an
 * optional WKN chip, and a chart fed buying and selling percentages. A stock without an instrument
 * hides the card. Tapping a shown card calls ApiModelUtils.openIntent for that instrument. The
 * nested container keeps the stock and passes it to the attached card on bind().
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
import de.pelreza.databinding.ViewCardPfTopTradesBinding
import de.pelreza.models.webapi.model.MostTradedStockDTO
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class PortfolioTopTradedCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	ContainerView(context, attrs) {
	private lateinit var binding: ViewCardPfTopTradesBinding

	init {
		// Inflated without a parent, so the root's layout params are not resolved against this
		// view. The other cards instead pass this with attachToRoot false.
		binding = ViewCardPfTopTradesBinding.inflate(LayoutInflater.from(context))
		addView(binding.root)
	}

	private fun handleStock(mostTradedStockDTO: MostTradedStockDTO) {
		// A stock without an instrument hides the card content and drops any earlier click
		// listener.
		val instrument = mostTradedStockDTO.instrument ?: run {
			binding.root.setOnClickListener(null)
			binding.root.visibility = View.GONE
			return
		}
		// Visibility is set back to VISIBLE here because an earlier bind of a stock without an
		// instrument may have hidden the root.
		binding.root.visibility = View.VISIBLE

		TextViewUtils.setText(binding.root, R.id.name, instrument.name, R.string.string_nbsp)
		if (instrument.wkn.isNullOrBlank()) {
			binding.chipWkn.visibility = View.GONE
		} else {
			binding.chipWkn.text = context.getString(R.string.wkn_text, instrument.wkn)
			binding.chipWkn.visibility = View.VISIBLE
		}

		binding.chart.minimumPercentageForShowingValues = 20
		binding.chart.leftValue = mostTradedStockDTO.buyingPercentage
		binding.chart.rightValue = mostTradedStockDTO.sellingPercentage

		// The lambda captures the non-null instrument and replaces any listener set by an earlier
		// bind.
		binding.root.setOnClickListener { ApiModelUtils.openIntent(context, instrument, false) }
	}

	class PortfolioTopTradedCardCocoon(private val mostTradedStock: MostTradedStockDTO) :
		Container<PortfolioTopTradedCard>(ContainerType.PORTFOLIO_TOP_TRADED_CARD) {
		override fun bind() {
			view?.handleStock(mostTradedStock)
		}
	}
}
