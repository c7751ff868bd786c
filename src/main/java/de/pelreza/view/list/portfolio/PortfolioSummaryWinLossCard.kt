/*
 * Fills a win/loss card with the realized, realizable and total profit/loss amounts, each followed
 * by the portfolio unit, and colours only the total. The nested container stores the portfolio and
 * forwards it to the attached card's handle() on bind(). With no view attached, nothing happens.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfSummaryWinLossBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils

class PortfolioSummaryWinLossCard @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) :
	ContainerView(context, attrs) {
	val binding =
		ViewCardPfSummaryWinLossBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	private fun handle(portfolio: PortfolioWrapperModel) {
		TextViewUtils.setText(
			binding.realizedProfitValue,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.profitLossRealizedAbs,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		// The realizable row reads profitLossPotentialAbs, the same field the performance card
		// shows as its overall absolute figure.
		TextViewUtils.setText(
			binding.realizableProfitValue,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.profitLossPotentialAbs,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		TextViewUtils.setText(
			binding.sumValue,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.profitLossTotalAbs,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)

		// The colour comes from the raw profitLossTotalAbsValue rather than the formatted text.
		// The realized and realizable rows never have their colour set here.
		val performance = Performance(portfolio.meta.profitLossTotalAbsValue)
		binding.sumValue.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)
	}

	class PortfolioSummaryWinLossCardCocoon(private val portfolio: PortfolioWrapperModel) :
		Container<PortfolioSummaryWinLossCard>(ContainerType.PORTFOLIO_WIN_LOSS_SUMMARY_CARD) {
		override fun bind() {
			view?.handle(portfolio)
		}
	}
}
