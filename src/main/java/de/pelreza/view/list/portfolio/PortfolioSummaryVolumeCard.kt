/*
 * Shows the portfolio's position sum, cash reserve and total value, each with the unit appended,
 * above an embedded line chart. The nested container fills the texts through the card's handle()
 * and then configures the chart it finds by id in the attached view. Chart data arrives separately
 * through handleChartData(). That method looks the chart up again and only passes data on when the
 * lookup finds it.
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
import de.pelreza.databinding.ViewCardPfSummaryVolumeBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.chart.NativeLineChart

class PortfolioSummaryVolumeCard @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) :
	ContainerView(context, attrs) {
	val binding =
		ViewCardPfSummaryVolumeBinding.inflate(LayoutInflater.from(context), this, false)

	init {
		addView(binding.root)
	}

	private fun handle(portfolio: PortfolioWrapperModel) {
		TextViewUtils.setText(
			binding.currentPositionValue,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.sumPositions,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		TextViewUtils.setText(
			binding.portfolioSummaryReserve,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.amountCash,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		TextViewUtils.setText(
			binding.portfolioSummaryCashSum,
			context.getString(
				R.string.concat_strings,
				portfolio.meta.valuePortfolio,
				portfolio.meta.unit
			),
			R.string.string_hyphen
		)
		// Only the total value gets a colour, derived from the raw valuePortfolioRaw number.
		val performance = Performance(portfolio.meta.valuePortfolioRaw)
		binding.portfolioSummaryCashSum.setTextColor(
			ContextCompat.getColor(
				context,
				performance.threeStarValue.backgroundColorResId
			)
		)
	}

	class PortfolioSummaryVolumeCardCocoon(
		private val portfolio: PortfolioWrapperModel,
		private val periodsListener: NativeLineChart.PeriodsListener
	) :
		Container<PortfolioSummaryVolumeCard>(ContainerType.PORTFOLIO_VOLUME_SUMMARY_CARD) {
		override fun bind() {
			view?.handle(portfolio)

			// This cast is to a non-null type, so bind() throws if the lookup returns null.
			// handleChartData() uses a nullable cast instead.
			val lineChart = ViewUtils.findViewById(
				view, R.id.portfolio_native_chart
			) as NativeLineChart
			// The listener, the disabled touch interaction and the periods from the portfolio's
			// chart data are set again on every bind().
			lineChart.periodsListener = periodsListener
			lineChart.touchInteractionEnabled = false
			lineChart.setReasonablePeriods(portfolio.chart.reasonablePeriods)
		}

		/**
		 * Forwards the data with the fixed extra arguments null, true and false. Before a view
		 * holding the chart is attached, the nullable cast yields null and nothing is passed on.
		 */
		fun handleChartData(chartData: ChartDataProto.ChartData) {
			val chart = ViewUtils.findViewById(
				view, R.id.portfolio_native_chart
			) as NativeLineChart?
			chart?.handleChartData(chartData, null, true, false)
		}
	}
}
