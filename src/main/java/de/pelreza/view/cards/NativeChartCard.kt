/*
 * Shows a line chart card for one instrument snapshot, with its current price, change, timestamp,
 * name, market and, for derivatives, chips for type, lever and maturity. bind wires the chart
 * container and a NativeChartUtils instance, which polls only while the view is attached to a
 * window. Chart and utils call back through the listener interface: price updates are stored in
 * both the card and the utils, and then updateCard redraws the text. A realtime switch moves
 * between the bound snapshot and an optional other snapshot, split by quote.isIndication, and
 * passes the new identifier to the hosting activity. The nested cocoon carries the arguments for
 * bind and is compared by snapshot.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.dossier.TradingPlaceActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardNativeChartBinding
import de.pelreza.enums.DerivativeType
import de.pelreza.fragment.dossier.index.IdentifierChangedListener
import de.pelreza.model.Identifier
import de.pelreza.model.chart.NativeChart
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.resources.Configuration
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.chart.NativeChartUtils
import de.pelreza.utils.chart.PriceType
import de.pelreza.view.chart.DossierNativeLineChart
import de.pelreza.view.chart.NativeLineChart
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * updateCard reads the lateinit currentSnapshot, so bind must run before any price callback; the
 * listeners that deliver those callbacks are only registered inside bind.
 */
class NativeChartCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs), DossierNativeLineChart.NativeLineChartEventListener {

    /**
     * Inflated without attaching, then added to this view once in init.
     */
    private val binding = ViewCardNativeChartBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Each bind sets whichever of these two matches snapshot.quote.isIndication; the other is set
     * only when otherSnapshot is given.
     */
    private lateinit var normalSnapshot: SnapshotWrapperModel
    private lateinit var realtimeSnapshot: SnapshotWrapperModel
    /**
     * Source of every quote label in updateCard; the realtime switch replaces it.
     */
    private lateinit var currentSnapshot: NativeChart
    private val chartUtils = NativeChartUtils()
    /**
     * Epoch milliseconds, derived in updateCurrentPrice from seconds times 1000.
     */
    private var currentValueTimestamp = 0L
    private var currentValue = 0.0
    private var showAbsoluteValue = false

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Polling is tied to window attachment, so a detached card stops requesting prices.
        chartUtils.startPolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chartUtils.stopPolling()
    }

    fun bind(
        snapshot: SnapshotWrapperModel,
        otherSnapshot: SnapshotWrapperModel?,
        identifierChangedListener: IdentifierChangedListener?,
    ) {
        binding.chartContainer.setReasonablePeriods(snapshot.chart.reasonablePeriods)

        chartUtils.dossierNativeLineChart = binding.chartContainer

        // The card, the chart container and the utils each get their own NativeChart built from
        // the same snapshot.
        currentSnapshot = NativeChart(snapshot, null)
        chartUtils.loadChartData(currentSnapshot, true)
        chartUtils.updateCurrentSnapshotPriceModel(currentSnapshot)
        binding.chartContainer.currentSnapshot = NativeChart(snapshot, null)
        // Cleared so the chart does not keep the last timestamp from an earlier bind.
        binding.chartContainer.lastTimestampInChart = null
        chartUtils.currentSnapshot = NativeChart(snapshot, null)

        // An indication quote counts as the realtime snapshot and the other one as normal; a
        // non-indication quote is the reverse.
        if (snapshot.quote.isIndication) {
            realtimeSnapshot = snapshot
            if (otherSnapshot != null) {
                normalSnapshot = otherSnapshot
                // The other snapshot's chart data is loaded too, without the true flag given for
                // the bound one.
                chartUtils.loadChartData(NativeChart(otherSnapshot, null))
            }
        } else {
            normalSnapshot = snapshot
            if (otherSnapshot != null) {
                realtimeSnapshot = otherSnapshot
                chartUtils.loadChartData(NativeChart(otherSnapshot, null))
            }
        }

        if (snapshot is DerivativeSnapshotWrapperModel) {
            val keyfigures = snapshot.keyfigures
            ViewUtils.setGone(binding.chips, true)

            val derivativeTypes = ArrayList<String>()
            // Each derivative type name is mapped through DerivativeType to its long name string;
            // joinToString uses its default separator, so two types read as "A, B".
            for (derivativePropertiesType in keyfigures.derivativeTypes) {
                derivativeTypes.add(resources.getString(DerivativeType.getBy(derivativePropertiesType.name).longNameResId))
            }
            if (derivativeTypes.isNotEmpty()) {
                binding.chipType.text = derivativeTypes.joinToString()
                ViewUtils.setGone(binding.chipType, true)
            }

            keyfigures.gearing?.let { gearing ->
                if (gearing.isNotBlank()) {
                    val leverage = String.format(context.getString(R.string.chart_chip_lever), keyfigures.gearing)
                    binding.chipLever.text = leverage
                    ViewUtils.setGone(binding.chipLever, true)
                }
            }

            keyfigures.dateMaturity?.let { dateMaturity ->
                if (dateMaturity.isNotBlank()) {
                    // "open end", in any letter case, is shown verbatim; any other maturity goes
                    // into the formatted chip text.
                    if (!keyfigures.dateMaturity.equals("open end", ignoreCase = true)) {
                        val date = String.format(context.getString(R.string.chart_chip_date_maturity), keyfigures.dateMaturity)
                        binding.chipDateMaturity.text = date
                    } else {
                        binding.chipDateMaturity.text = keyfigures.dateMaturity
                    }
                    ViewUtils.setGone(binding.chipDateMaturity, true)
                }
            }
        }

        binding.chartContainer.chartDataEventListener = this
        chartUtils.chartDataEventListenerDossier = this

        binding.wknName.setOnClickListener { view ->
            val wkn = currentSnapshot.snapshotModel?.quote?.wkn
            ViewUtils.copyToClipboardWkn(view, wkn, context)
        }

        // The exchange name opens the trading place screen only when the bound snapshot has
        // quotes; the identifier comes from the bound snapshot, not currentSnapshot.
        if (!snapshot.quoteList.isNullOrEmpty()) {
            ViewUtils.makeClickable(
                binding.exchangeName
            ) {
                val intent = Intent(context, TradingPlaceActivity::class.java)
                intent.putExtra("identifier", Identifier.create(snapshot.quote.identifier, snapshot.quote.codeMarket))
                context?.startActivity(intent)
            }
        } else {
            // Removes any listener set by an earlier bind call on this view.
            binding.exchangeName.setOnClickListener(null)
            binding.exchangeName.isClickable = false
        }

        binding.relativeValue.setOnClickListener {
            // Each tap flips between percent and absolute change and redraws it right away.
            showAbsoluteValue = !showAbsoluteValue
            chartUtils.updatePercentValue(currentValue, showAbsoluteValue, context, binding.relativeValue)
        }

        // isIndication may return null, which hides the switch and its label just like false.
        // Without an other snapshot there is nothing to switch to, so the switch stays hidden too.
        val isIndication = chartUtils.isIndication(currentSnapshot) == true && otherSnapshot != null
        binding.realtimeSwitch.isVisible = isIndication
        binding.realtimeLabel.isVisible = isIndication
        // Set before the listener below is attached, so this line does not run that new listener.
        binding.realtimeSwitch.isChecked = snapshot.quote.isIndication
        // After one toggle handled inside an AbstractRootActivity, the listener removes itself, so
        // later toggles do nothing until bind runs again; in other contexts only currentSnapshot
        // changes.
        binding.realtimeSwitch.setOnCheckedChangeListener { _, checked ->
            currentSnapshot = if (checked) {
                NativeChart(realtimeSnapshot, null)
            } else {
                NativeChart(normalSnapshot, null)
            }
            if (context is AbstractRootActivity) {
                val identifier = Identifier.create(
                    currentSnapshot.snapshotModel?.quote?.identifier?.entityType,
                    currentSnapshot.snapshotModel?.quote?.identifier?.entityValue
                )
                (context as AbstractRootActivity).refreshIdentifier(identifier)
                identifierChangedListener?.identifierChanged(identifier!!)
                binding.realtimeSwitch.setOnCheckedChangeListener(null)
            }
        }

        // Raised by one on every bind.
        Configuration.setFeedbackDialogCounter(Configuration.getFeedbackDialogCounter() + 1)
    }

    override fun updateCurrentPrice(chartData: ChartDataProto.ChartValue?) {
        if (chartData != null) {
            currentValue = chartData.value
            // ChartValue timestamps are in seconds: 90 seconds becomes 90000 ms.
            currentValueTimestamp = chartData.timestamp.seconds * 1000
        } else {
            // Without a chart value, the polled price from the utils is used; its timestamp is
            // also in seconds.
            val currentPrice = chartUtils.getPrice(PriceType.POLLED_PRICE)
            currentValue = currentPrice.value
            currentValueTimestamp = currentPrice.timestamp * 1000
        }

        // The utils get the same value and timestamp, so their later calculations match what the
        // card shows.
        chartUtils.currentValueTimestamp = currentValueTimestamp
        chartUtils.currentValue = currentValue
        updateCard()
    }

    /**
     * chartPeriod is ignored here, and a null idNotation loads nothing.
     */
    override fun loadChart(idNotation: String?, chartPeriod: NativeLineChart.Periods, animate: Boolean, isIndication: Boolean) {
        idNotation?.let {
            chartUtils.loadChartData(idNotation, true, animate, isIndication)
        }
    }

    override fun updateWithLatestChartPrice(value: Double, timestamp: Long) {
        // Stores the price in the utils under LATEST_CHART_PRICE, then refreshes the card through
        // updateCurrentPrice.
        chartUtils.updatePrice(PriceType.LATEST_CHART_PRICE, NativeChartUtils.PriceModel(value, timestamp))
        updateCurrentPrice()
    }

    private fun updateCard() {
        val dateFormatter: DateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        val timeFormatter: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val previousDate = Date(currentValueTimestamp)

        binding.valueLabel.text = chartUtils.getDisplayPrice(currentValue)
        binding.currencyLabel.text = currentSnapshot.snapshotModel?.quote?.priceUnitShort

        // Periods up to six months show date and time ("dd.MM.yy" plus "HH:mm"); a year or longer
        // show the date only.
        when (binding.chartContainer.chartPeriod) {
            NativeLineChart.Periods.ONE_DAY, NativeLineChart.Periods.ONE_WEEK, NativeLineChart.Periods.ONE_MONTH, NativeLineChart.Periods.THREE_MONTH, NativeLineChart.Periods.SIX_MONTH -> {
                binding.timestamp.text = String.format(context.getString(R.string.chart_card_timestamp), dateFormatter.format(previousDate), timeFormatter.format(previousDate))
            }

            NativeLineChart.Periods.ONE_YEAR, NativeLineChart.Periods.FIVE_YEAR, NativeLineChart.Periods.MAX -> {
                binding.timestamp.text = String.format("${dateFormatter.format(previousDate)}")
            }
        }

        // The flashing color is skipped while the user is selecting on the chart.
        if (!binding.chartContainer.isSelectingOnChart) {
            chartUtils.checkFlashingColor(context, binding.valueLabel)
        }

        chartUtils.updatePercentValue(currentValue, showAbsoluteValue, context, binding.relativeValue)
        binding.name.text = currentSnapshot.snapshotModel?.quote?.name

        // Indication quotes hide the WKN and show the indication provider in the secondary text
        // color.
        if (currentSnapshot.snapshotModel?.quote?.isIndication == true) {
            binding.wknName.isGone = true
            binding.exchangeName.text = currentSnapshot.snapshotModel?.quote?.indicationProviderDisplayName
            binding.exchangeName.setTextColor(MaterialColors.getColor(this, R.attr.textColorPrimary80))
        } else {
            binding.wknName.text = String.format(context.getString(R.string.wkn_text), currentSnapshot.snapshotModel?.quote?.wkn)
            binding.exchangeName.text = currentSnapshot.snapshotModel?.quote?.extributor
            // The WKN text is still formatted above, but the label is hidden when the WKN is null.
            binding.wknName.isGone = currentSnapshot.snapshotModel?.quote?.wkn == null
            // Blue marks the exchange name as clickable; it uses the same quote-list test bind
            // uses, but reads it from currentSnapshot.
            val color = if (currentSnapshot.snapshotModel?.quoteList?.isNotEmpty() == true) {
                ContextCompat.getColor(context, R.color.blue_regular)
            } else {
                MaterialColors.getColor(this, R.attr.textColorPrimary80)
            }
            binding.exchangeName.setTextColor(color)
        }

        val currentTimestamp = Date().time

        // Show the moon icon when the current time lies outside the market hours
        binding.moonIcon.isGone = true
        currentSnapshot.snapshotModel?.quote?.marketOpeningTime?.let { openingTime ->
            currentSnapshot.snapshotModel?.quote?.marketClosingTime?.let { closingTime ->
                if (currentTimestamp > openingTime && currentTimestamp < closingTime) {
                    // This return leaves updateCard, so it must stay the last step. Inside market
                    // hours the moon icon stays hidden, as it was hidden above.
                    // Both bounds are compared with Date().time, so they are epoch
                    // milliseconds and strict: exactly at the opening time counts as outside.
                    return
                }
                // Reached only when both market times exist and now is outside them: with opening
                // 1000 and closing 5000, now at 1000 shows the moon. If either time is null, the
                // icon stays hidden.
                binding.moonIcon.visibility = VISIBLE
            }
        }
    }

    /**
     * Holds the bind arguments for an adapter container; bind forwards them to the attached view,
     * if there is one.
     */
    class NativeChartCardCocoon(
        private val snapshot: SnapshotWrapperModel,
        private val otherSnapshot: SnapshotWrapperModel? = null,
        private val identifierChangedListener: IdentifierChangedListener? = null
    ) : Container<NativeChartCard>(ContainerType.NATIVE_CHART_CARD) {
        override fun bind() {
            view?.bind(snapshot, otherSnapshot, identifierChangedListener)
        }

        override fun isItemTheSame(other: Container<out ContainerView>): Boolean {
            // Any other container type gives null here, which never equals the non-null snapshot,
            // so the result is false.
            return snapshot == (other as? NativeChartCardCocoon)?.snapshot
        }

        override fun areContentsTheSame(other: Container<out ContainerView>): Boolean {
            // Contents count as equal whenever the snapshots are equal, so a change in
            // otherSnapshot or the listener alone does not count as a change.
            return isItemTheSame(other)
        }
    }
}
