/*
 * Shows a live price chart card for one instrument inside an article. The card has a line chart,
 * the current value, currency, name, timestamp, and a change figure that switches between relative
 * and absolute on tap. The view owns a NativeChartUtils that loads chart data and polls prices.
 * Polling starts when the view attaches to a window or the cocoon resumes, and stops on detach or
 * pause. bind wires the chart and this listener into the utils. After that, price updates arrive
 * through the listener callbacks, and each one refreshes the card via updateCard.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import de.pelreza.R
import de.pelreza.model.chart.NativeChart
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.ArticleRelatedModel
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.chart.NativeChartUtils
import de.pelreza.utils.chart.PriceType
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.chart.DossierNativeLineChart
import de.pelreza.view.chart.NativeLineChart
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CINativeChartListItem(context: Context) : AbstractListItem(context), DossierNativeLineChart.NativeLineChartEventListener {

    /**
     * Created once per view and reused across binds; each bind points it at the chart and this
     * listener again.
     */
    private val chartUtils: NativeChartUtils = NativeChartUtils()

    fun getChartUtils(): NativeChartUtils {
        return chartUtils
    }

    private lateinit var chartContainer: DossierNativeLineChart
    private lateinit var relativeValue: TextView
    private lateinit var arrowForward: ImageView
    private lateinit var valueLabel: TextView
    private lateinit var currencyLabel: TextView
    private lateinit var name: TextView
    private lateinit var timestamp: TextView
    /**
     * Price entry from the article's price list whose entityValue matches the chart's identifier;
     * null until an entry matches.
     */
    private var currentSnapshot: NativeChart? = null
    /**
     * Latest price and its time in milliseconds; updateCurrentPrice fills both and copies them
     * into chartUtils.
     */
    private var currentValue: Double = 0.0
    private var currentValueTimestamp: Long = 0
    /**
     * Flipped by tapping relativeValue; it is passed to updatePercentValue to choose how the
     * change is shown.
     */
    private var showAbsoluteValue = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_native_chart_article, this, false)
        addView(view)
        chartContainer = view.findViewById<DossierNativeLineChart>(R.id.chartContainer)!!
        relativeValue = view.findViewById<TextView>(R.id.relative_value)!!
        arrowForward = view.findViewById<ImageView>(R.id.arrowForward)!!
        valueLabel = view.findViewById<TextView>(R.id.value_label)!!
        currencyLabel = view.findViewById<TextView>(R.id.currency_label)!!
        relativeValue = view.findViewById<TextView>(R.id.relative_value)!!
        name = view.findViewById<TextView>(R.id.name)!!
        timestamp = view.findViewById<TextView>(R.id.timestamp)!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        chartUtils.startPolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chartUtils.stopPolling()
    }

    fun bind(snapshot: ArticleRelatedModel, chartModel: ChartModel) {
        chartContainer.setReasonablePeriods(chartModel.reasonablePeriods)
        // The loop does not stop at the first match, so if several entries share the entityValue,
        // the last one wins.
        snapshot.priceList?.forEach {
            if (it.identifier.entityValue == chartModel.identifier.entityValue) {
                currentSnapshot = NativeChart(null, it)
            }
        }
        chartUtils.dossierNativeLineChart = chartContainer
        chartUtils.chartDataEventListenerDossier = this
        // The snapshot is handed to the utils for loading first. The chart and the utils then each
        // get their own new NativeChart built from the same price model.
        chartUtils.loadChartData(currentSnapshot, true)
        chartUtils.updateCurrentSnapshotPriceModel(currentSnapshot)
        chartContainer.currentSnapshot = NativeChart(null, currentSnapshot?.priceModel)
        chartContainer.lastTimestampInChart = null
        chartContainer.chartDataEventListener = this
        chartUtils.currentSnapshot = NativeChart(null, currentSnapshot?.priceModel)

        // Listeners are replaced on every bind, so a recycled view reacts only for the chartModel
        // bound most recently.
        relativeValue.setOnClickListener {
            showAbsoluteValue = !showAbsoluteValue
            chartUtils.updatePercentValue(currentValue, showAbsoluteValue, context, relativeValue)
        }

        ViewUtils.makeClickable(arrowForward) {
            // Does nothing when the chart model has no instrument.
            chartModel.instrument?.let {
                ApiModelUtils.openIntent(
                    context,
                    it,
                    false
                )
            }
        }
    }

    /**
     * Chart data supplies timestamps in seconds, and the polled-price fallback for null input is
     * also scaled by 1000. For example, 1,700,000,000 becomes 1,700,000,000,000 milliseconds for
     * Date.
     */
    override fun updateCurrentPrice(chartData: ChartDataProto.ChartValue?) {
        if (chartData != null) {
            currentValue = chartData.value
            currentValueTimestamp = chartData.timestamp.seconds.times(1000)
        } else {
            val pollingPrice = chartUtils.getPrice(PriceType.POLLED_PRICE)
            currentValue = pollingPrice.value
            currentValueTimestamp = pollingPrice.timestamp.times(1000)
        }
        chartUtils.currentValueTimestamp = currentValueTimestamp
        chartUtils.currentValue = currentValue
        updateCard()
    }

    override fun loadChart(
        idNotation: String?,
        chartPeriod: NativeLineChart.Periods,
        animate: Boolean,
        isIndication: Boolean
    ) {
        // Requests are dropped when the chart gives no notation id.
        idNotation?.let {
            chartUtils.loadChartData(
                it,
                true,
                animate,
                isIndication
            )
        }
    }

    /**
     * Stores the chart's newest point as the latest chart price, then refreshes the card through
     * updateCurrentPrice.
     */
    override fun updateWithLatestChartPrice(value: Double, timestamp: Long) {
        val priceModel = NativeChartUtils.PriceModel(value, timestamp)
        chartUtils.updatePrice(PriceType.LATEST_CHART_PRICE, priceModel);
        updateCurrentPrice()
    }

    private fun updateCard() {
        // A new formatter is built on each call, using the device locale.
        val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = Date(currentValueTimestamp)
        valueLabel.text = chartUtils.getDisplayPrice(currentValue)
        currencyLabel.text = currentSnapshot?.priceModel?.priceUnitShort
        // Periods up to six months show date and time through the chart_card_timestamp string; one
        // year and longer show only the date in day.month.two-digit-year form.
        when (chartContainer.chartPeriod) {
            NativeLineChart.Periods.ONE_DAY,
            NativeLineChart.Periods.ONE_WEEK,
            NativeLineChart.Periods.ONE_MONTH,
            NativeLineChart.Periods.THREE_MONTH,
            NativeLineChart.Periods.SIX_MONTH -> {
                timestamp.text = String.format(
                    context.getString(R.string.chart_card_timestamp),
                    dateFormat.format(date),
                    timeFormat.format(date)
                )
            }
            NativeLineChart.Periods.ONE_YEAR,
            NativeLineChart.Periods.FIVE_YEAR,
            NativeLineChart.Periods.MAX -> {
                timestamp.text = String.format(dateFormat.format(date))
            }
        }
        // Flash coloring is skipped while the user is selecting a point on the chart.
        if (!chartContainer.isSelectingOnChart) {
            chartUtils.checkFlashingColor(context, valueLabel)
        }
        chartUtils.updatePercentValue(currentValue, showAbsoluteValue, context, relativeValue)

        name.text = currentSnapshot?.priceModel?.name
    }

    class CINativeChartRecyclerListItemCocoon(position: Int, private val snapshot: ArticleRelatedModel, private val chartModel: ChartModel) : RecyclerViewCocoon(position) {

        /**
         * Set on bind so pause and resume can reach this row's chart utils; stays null before the
         * first bind, which makes both calls do nothing.
         */
        private var listItem: CINativeChartListItem? = null

        override fun bind(vh: ListViewHolder) {
            listItem = vh.itemView as CINativeChartListItem
            (vh.itemView as CINativeChartListItem).bind(snapshot, chartModel)
        }

        override fun getType(): ListItemType {
            return ListItemType.ARTICLE_CI_NATIVE_CHART
        }

        override fun onPause() {
            super.onPause()
            listItem?.let {
                it.chartUtils.stopPolling()
            }
        }

        /**
         * Restarts polling and refreshes the card at once instead of waiting for the next price
         * update.
         */
        override fun onResume() {
            super.onResume()
            listItem?.let {
                it.chartUtils.startPolling()
                it.updateCurrentPrice()
            }
        }
    }
}
