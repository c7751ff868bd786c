/*
 * Keeps a dossier line chart and its price labels current by loading price history for a notation,
 * polling the latest price every five seconds, and either passing each new point to a one-day
 * chart or reloading the chart when it has fallen behind. A caller sets dossierNativeLineChart,
 * currentSnapshot and chartDataEventListenerDossier, then calls loadChartData and startPolling;
 * stopPolling disposes the timer and every pending request together. Fetched history is cached
 * separately for indication and normal data, and the set matching the snapshot becomes
 * currentChartData, which later polled points are passed along with. Prices from the snapshot and
 * from polling go into a three-slot list indexed by PriceType, and getPrice falls back to the
 * newest slot when the requested one is unset. The remaining helpers format absolute and
 * percentage changes and briefly flash a text colour when the price moves.
 */
package de.pelreza.utils.chart

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors
import com.google.protobuf.Timestamp

import de.pelreza.R
import de.pelreza.model.chart.NativeChart
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.net.service.api.json.v1.PollService
import de.pelreza.net.service.api.protobuf.v4.ChartService
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.view.chart.DossierNativeLineChart
import de.pelreza.view.chart.NativeLineChart

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import retrofit2.Response

class NativeChartUtils {

    /**
     * A price and its timestamp; the all-default instance (0.0, 0L) marks an unset slot in
     * getPrice.
     */
    data class PriceModel(
        val value: Double = 0.0,
        val timestamp: Long = 0L,
    )

    /**
     * Recreated in startPolling because a disposed CompositeDisposable disposes anything added to
     * it afterwards, so requests made between stopPolling and the next startPolling are cancelled
     * at once.
     */
    private var disposables = CompositeDisposable()
    var dossierNativeLineChart: DossierNativeLineChart? = null
    var currentSnapshot: NativeChart? = null
    /**
     * One slot per PriceType index, each starting as the empty (0.0, 0L) model so getPrice can
     * tell that it was never written.
     */
    private val priceModels: MutableList<PriceModel> = MutableList(size = 3) { PriceModel() }
    /**
     * Stays null until the first checkFlashingColor call, which only records currentValue as the
     * baseline for later comparisons.
     */
    private var lastFlashPrice: Double? = null
    var chartDataEventListenerDossier: DossierNativeLineChart.NativeLineChartEventListener? = null
    /**
     * realtimeChartData and normalChartData cache the last history fetched with and without the
     * indication flag; currentChartData is whichever of them was last rendered.
     */
    private var realtimeChartData: ChartDataProto.ChartData? = null
    private var normalChartData: ChartDataProto.ChartData? = null
    private var currentChartData: ChartDataProto.ChartData? = null
    /**
     * Read by checkFlashingColor and handleNewPrice; handleNewPrice divides currentValueTimestamp
     * by 1000 before comparing it with the chart's last timestamp and before using it as Timestamp
     * seconds.
     */
    var currentValue: Double = 0.0
    var currentValueTimestamp: Long = 0L

    /**
     * Sends the listener an immediate price update, then polls on a timer whose first tick comes
     * after five seconds, not at once.
     */
    fun startPolling() {
        disposables = CompositeDisposable()
        chartDataEventListenerDossier?.updateCurrentPrice()

        disposables.add(
            Observable.interval(5000L, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The comparison with false also skips polling when no chart is attached,
                    // because null is not equal to false.
                    if (dossierNativeLineChart?.isSelectingOnChart == false) {
                        updatePrice()
                    }
                }
        )
    }

    fun stopPolling() {
        disposables.dispose()
    }

    /**
     * Sends one poll for each model present, so a snapshot carrying both priceModel and
     * snapshotModel gives two requests per tick, both handled by handleNewPrice; failures are
     * dropped by the empty error handler.
     */
    private fun updatePrice() {
        currentSnapshot?.let {
            it.priceModel?.let { priceModel ->
                disposables.add(
                    ApiServiceBuilder.service(PollService::class.java)
                        .pollPrice(
                            priceModel.identifier.entityType,
                            priceModel.identifier.entityValue,
                            priceModel.codeMarket
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> handleNewPrice(response) },
                            { }
                        )
                )
            }
            it.snapshotModel?.let { index ->
                disposables.add(
                    ApiServiceBuilder.service(PollService::class.java)
                        .pollPrice(
                            index.quote.identifier.entityType,
                            index.quote.identifier.entityValue,
                            index.quote.codeMarket
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> handleNewPrice(response) },
                            { }
                        )
                )
            }
        }
    }

    /**
     * Compares currentValue with lastFlashPrice: a rise tints the text green, a fall red, and an
     * equal value does nothing. For example, a baseline of 10.0 and a current value of 10.5 give
     * green and move the baseline to 10.5. The colour animates from textColorPrimary80 to the tint
     * over 500 ms and back over another 500 ms.
     */
    fun checkFlashingColor(context: Context, textView: TextView) {
        (lastFlashPrice?.let {
            var color: Int? = null

            if (currentValue > it) {
                color = ContextCompat.getColor(context, R.color.green_regular)
                lastFlashPrice = currentValue
            } else if (currentValue < it) {
                color = ContextCompat.getColor(context, R.color.red_regular)
                lastFlashPrice = currentValue
            }
            color?.let { newColor ->
                val animator = ObjectAnimator.ofObject(
                    textView,
                    "textColor",
                    ArgbEvaluator(),
                    MaterialColors.getColor(textView, R.attr.textColorPrimary80),
                    newColor
                )

                animator.duration = 500

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // Starts the return animation only after the first has ended, so the two never
                    // run on the text colour at the same time.
                    override fun onAnimationEnd(animation: Animator) {
                        ObjectAnimator.ofObject(
                            textView,
                            "textColor",
                            ArgbEvaluator(),
                            newColor,
                            MaterialColors.getColor(textView, R.attr.textColorPrimary80)
                        )
                            .setDuration(500).start()
                    }
                })
                animator.start()
            }
            // Makes the let block return a non-null value, so the run branch below runs only when
            // lastFlashPrice is null.
            Unit
        }) ?: run {
            lastFlashPrice = currentValue
        }
    }

    /**
     * Ignores unsuccessful responses and responses without a price value. Otherwise it stores the
     * polled price in the POLLED_PRICE slot (timestamp divided by 1000), notifies the listener
     * and, only on a one-day chart, updates the chart.
     */
    private fun handleNewPrice(response: Response<PriceWrapperModel>) {
        if (response.isSuccessful) {
            response.body()?.let { info ->
                info.price?.let { price ->
                    price.priceValue?.let {
                        val priceModel = PriceModel(
                            value = it.toDouble(),
                            timestamp = price.datetimePriceValue / 1000
                        )

                        updatePrice(PriceType.POLLED_PRICE, priceModel)
                        chartDataEventListenerDossier?.updateCurrentPrice()

                        if (dossierNativeLineChart?.chartPeriod == NativeLineChart.Periods.ONE_DAY) {
                            dossierNativeLineChart?.let { chart ->
                                val lastChartValueTimestamp = chart.lastTimestampInChart ?: 0L

                                // The chart is reloaded when it lags by more than 300 seconds. For
                                // example, a currentValueTimestamp of 1_000_400_000 becomes
                                // 1_000_400, and a last chart point of 1_000_000 leaves a gap of
                                // 400, so the chart reloads. Otherwise a point is added only if
                                // the polled price time is newer than the last point, and that
                                // point is built from currentValue and currentValueTimestamp
                                // rather than from the polled price.
                                if (currentValueTimestamp / 1000 - lastChartValueTimestamp > 5 * 60) {
                                    reloadChart()
                                } else if ((price.datetimePriceValue / 1000) > lastChartValueTimestamp) {
                                    val value = ChartDataProto.ChartValue.newBuilder()
                                        .setValue(currentValue)
                                        .setTimestamp(
                                            Timestamp.newBuilder()
                                                .setSeconds((currentValueTimestamp / 1000))
                                        )
                                        .build()

                                    // Nothing is passed to the chart until some history has been
                                    // rendered into currentChartData.
                                    currentChartData?.let { chartData ->
                                        dossierNativeLineChart?.handleChartData(chartData, value, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the chart's last timestamp before reloading, then loads every notation present, so a
     * snapshot with both models triggers two loads with the chart's current period.
     */
    private fun reloadChart() {
        dossierNativeLineChart?.lastTimestampInChart = null
        currentSnapshot?.let {
            it.priceModel?.idNotation?.let { idNotation ->
                dossierNativeLineChart?.chartPeriod?.let { chartPeriod ->
                    dossierNativeLineChart?.load(idNotation, chartPeriod, false)
                }
            }
            it.snapshotModel?.quote?.idNotation?.let { idNotation ->
                dossierNativeLineChart?.chartPeriod?.let { chartPeriod ->
                    dossierNativeLineChart?.load(idNotation, chartPeriod, false)
                }
            }
        }
    }

    /**
     * Writes the CURRENT_SNAPSHOT_PRICE slot from priceModel and then from the snapshot quote;
     * when both carry a price, the quote's value wins because it is written second.
     */
    fun updateCurrentSnapshotPriceModel(snapshot: NativeChart?) {
        snapshot?.let {
            it.priceModel?.let { priceModel ->
                if (priceModel.priceValue != null) {
                    updatePrice(
                        PriceType.CURRENT_SNAPSHOT_PRICE,
                        PriceModel(
                            value = priceModel.priceValue.toDouble(),
                            timestamp = priceModel.datetimePriceValue / 1000
                        )
                    )
                }
            }
        }

        snapshot?.let { nc ->
            nc.snapshotModel?.let {
                if (it.quote?.priceValue != null) {
                    updatePrice(
                        PriceType.CURRENT_SNAPSHOT_PRICE,
                        PriceModel(
                            value = it.quote.priceValue.toDouble(),
                            timestamp = it.quote.datetimePriceValue / 1000
                        )
                    )
                }
            }
        }
    }

    /**
     * Prefers priceModel when it has an idNotation and falls back to the snapshot quote's
     * idNotation; with neither, nothing is loaded.
     */
    fun loadChartData(snapshot: NativeChart?, renderChart: Boolean = false, animateChart: Boolean = true) {
        snapshot?.let {
            val priceModel = it.priceModel
            val idNotation = priceModel?.idNotation

            if (priceModel != null && idNotation != null) {
                loadChartData(idNotation, renderChart, animateChart, priceModel.isIndication)
                return
            }

            it.snapshotModel?.quote?.let { quote ->
                val idNotation = quote.idNotation
                val isIndication = quote.isIndication

                if (idNotation != null) {
                    loadChartData(idNotation, renderChart, animateChart, isIndication)
                }
            }
        }
    }

    /**
     * Requests history for the chart's current period; nothing happens when no chart is attached,
     * and failures are only logged.
     */
    fun loadChartData(idNotation: String, renderChart: Boolean, animateChart: Boolean, isIndication: Boolean) {
        dossierNativeLineChart?.let { nativeLineChart ->
            disposables.add(
                ApiServiceBuilder.service(ChartService::class.java)
                    .historyList(idNotation, nativeLineChart.chartPeriod.period)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            handleHistory(response, isIndication, renderChart, animateChart)
                        },
                        {
                            handleError(it)
                        }
                    )
            )
        }
    }

    private fun handleHistory(
        response: Response<ChartDataProto.ChartData>,
        isIndication: Boolean,
        render: Boolean,
        animated: Boolean,
    ) {
        if (!response.isSuccessful || response.body() == null) {
            handleError(Throwable("Request was not successful or body was null"))
            return
        }

        val data = response.body() ?: return

        // The fetched data is cached under the flag passed with the request, which may differ from
        // the flag used below to choose what to render.
        if (isIndication) {
            realtimeChartData = data
        } else {
            normalChartData = data
        }

        if (render) {
            // The priceModel's flag decides when it is non-null, otherwise the quote's flag, and a
            // missing snapshot means false. If the chosen cache has not been filled yet, nothing
            // is rendered.
            val isRealtime = currentSnapshot?.let {
                it.priceModel?.isIndication
                    ?: (it.snapshotModel?.quote?.isIndication == true)
            } ?: false

            currentChartData = if (isRealtime) realtimeChartData else normalChartData

            currentChartData?.let {
                dossierNativeLineChart?.handleChartData(chartData = it, animate = animated)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        Log.e("F100", "Error retrieving index snapshot/chart data", throwable)
    }

    /**
     * Uses the chart's firstSeriesValue as the base, or else the snapshot's firstPriceValue, and
     * does nothing when neither exists. For example, a selected price of 105 against a base of 100
     * gives a difference of 5 and a ratio of 0.05, which shows as "+5.00 %" with locale
     * separators.
     */
    fun updatePercentValue(
        selectedPrice: Double,
        showAbsoluteValue: Boolean,
        context: Context,
        relativeText: TextView
    ) {
        (dossierNativeLineChart?.firstSeriesValue ?: run {
            this.currentSnapshot?.let {
                it.priceModel?.firstPriceValue
                    ?: it.snapshotModel?.quote?.firstPriceValue
            }
        })?.let { firstSeriesValue ->
            selectedPrice.minus(firstSeriesValue).let {
                val percentValue = (it / (firstSeriesValue))
                (NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat).apply {
                    // The percent suffix makes DecimalFormat multiply by 100, each subpattern
                    // supplies its own sign, and the two-digit limits set next override the
                    // pattern's three optional decimals.
                    applyPattern("+###,###.### %;-###,###.### %")
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                    isGroupingUsed = true
                }.format(percentValue).let { value ->
                    val valueString =
                        if (showAbsoluteValue) {
                            // Every entity type other than "INDEX", including a missing one, uses
                            // the euro string; indexes use the point string. Both show the
                            // absolute difference through getDisplayPrice.
                            currentSnapshot?.let { snapshot ->
                                snapshot.priceModel?.identifier?.entityType
                                    ?: snapshot.snapshotModel?.quote?.identifier?.entityType
                            }.let { entityType ->
                                if (entityType != "INDEX") {
                                    String.format(
                                        context.getString(R.string.chart_card_relative_euro),
                                        getDisplayPrice(it)
                                    )
                                } else {
                                    String.format(
                                        context.getString(R.string.chart_card_relative_point),
                                        getDisplayPrice(it)
                                    )
                                }
                            }
                        } else {
                            value
                        }

                    relativeText.text = valueString
                    // The colours follow the sign of the absolute difference: negative is red,
                    // exactly zero is grey, positive is green.
                    if (it < 0.0) {
                        // Red color
                        relativeText.setTextColor(
                            ContextCompat.getColor(context, R.color.red_regular)
                        )
                        relativeText.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.red_regular_15)
                        )
                    } else if (it == 0.0) {
                        // Grey color
                        relativeText.setTextColor(
                            MaterialColors.getColor(relativeText, R.attr.textColorPrimary40)
                        )
                        relativeText.setBackgroundColor(
                            MaterialColors.getColor(relativeText, R.attr.textColorPrimary10)
                        )
                    } else {
                        // Green color
                        relativeText.setTextColor(
                            ContextCompat.getColor(context, R.color.green_regular)
                        )

                        relativeText.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.green_regular_15)
                        )
                    }
                }
            }
        }
    }

    /**
     * Without an explicit digit count, values below 2.0 get three decimals and the rest two, so
     * 1.5 shows as "1.500" and 12.3 as "12.30". Negative values always fall below 2.0, so a
     * difference of -5.0 also gets three decimals.
     */
    fun getDisplayPrice(price: Double, decimalDigits: Int? = null): String {
        val digits =
            decimalDigits ?: if (price < 2.0) {
                3
            } else {
                2
            }

        return NumberFormat.getInstance().apply {
            maximumFractionDigits = digits
            minimumFractionDigits = digits
        }.format(price)
    }

    /**
     * For an unset slot this returns the model with the greatest timestamp among all three, so a
     * never-polled POLLED_PRICE yields the snapshot price; if every slot is unset, an empty model
     * is returned.
     */
    fun getPrice(type: PriceType): PriceModel {
        val priceModel = priceModels[type.index]

        if (priceModel.value == 0.0 && priceModel.timestamp == 0L) {
            return priceModels.maxBy { it.timestamp }
        }

        return priceModel
    }

    /**
     * Overwrites the slot without comparing timestamps, so an older price can replace a newer one.
     */
    fun updatePrice(type: PriceType, price: PriceModel) {
        priceModels[type.index] = price
    }

    /**
     * Returns null whenever snapshotModel is missing, even when priceModel exists. Otherwise it
     * returns true only for INDEX quotes flagged as indications, either directly or through their
     * indication mapping.
     */
    fun isIndication(snapshot: NativeChart): Boolean? {
        snapshot.snapshotModel?.let {
            val isIndex = it.quote.identifier.entityType == "INDEX"

            return isIndex && (it.quote.isIndication || (it.quote.indicationMapping?.isIndication == true))
        }

        return null
    }
}
