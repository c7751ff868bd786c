/*
 * Fills a summary card with today's and the overall profit/loss. Each figure appears as a
 * percentage and as an absolute amount with the portfolio unit appended. Each figure's text colour
 * comes from the Performance built from the matching raw numeric field. The nested container keeps
 * the portfolio and hands it to the attached card's handle() on every bind(), reapplying all four
 * texts and colours. With no view attached, bind() does nothing.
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
import de.pelreza.databinding.ViewCardPfSummaryPerformanceBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils

class PortfolioSummaryPerformanceCard @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) :
	ContainerView(context, attrs) {
	val binding =
		ViewCardPfSummaryPerformanceBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	private fun handle(portfolio: PortfolioWrapperModel) {
		TextViewUtils.setText(binding.performanceTodayPerc, portfolio.meta.profitLossTodayPct, R.string.string_hyphen)
		TextViewUtils.setText(
			binding.performanceTodayAbs,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.profitLossTodayAbs,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		// The overall row reads the profitLossPotential fields. The win/loss card shows this same
		// absolute value as its realizable figure.
		TextViewUtils.setText(
			binding.performanceOverallPerc,
			portfolio.meta.profitLossPotentialPct,
			R.string.string_hyphen
		)
		TextViewUtils.setText(
			binding.performanceOverallAbs,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.profitLossPotentialAbs,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)

		// Colours come from the raw *Value fields, not from the formatted strings shown above. One
		// Performance variable is reused for all four figures, so each reassignment must come
		// before the setTextColor that reads it.
		var performance = Performance(portfolio.meta.profitLossTodayPctValue)
		binding.performanceTodayPerc.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)

		performance = Performance(portfolio.meta.profitLossTodayAbsValue)
		binding.performanceTodayAbs.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)

		performance = Performance(portfolio.meta.profitLossPotentialPctValue)
		binding.performanceOverallPerc.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)

		performance = Performance(portfolio.meta.profitLossPotentialAbsValue)
		binding.performanceOverallAbs.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)
	}

	class PortfolioSumaryPerformanceCardCocoon(private val portfolio: PortfolioWrapperModel) :
		Container<PortfolioSummaryPerformanceCard>(ContainerType.PORTFOLIO_PERFORMANCE_SUMMARY_CARD) {
		override fun bind() {
			view?.handle(portfolio)
		}
	}
}
