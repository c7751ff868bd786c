/*
 * Holds the settings of one article chart for a single instrument, and Gson fills each field from
 * its upper-case key. Nested objects default to empty instances and lists default to empty lists.
 * When a key is absent from the JSON, these defaults stay in place instead of null.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.chart.ChartIndicatorModel
import de.pelreza.models.webapi.model.v1.chart.ChartMovingAverageModel
import de.pelreza.models.webapi.model.v1.chart.ChartPeriodModel
import de.pelreza.models.webapi.model.v1.chart.ChartTimespanModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class ArticleExtendedChartModel : WebapiModel() {

    @SerializedName("INSTRUMENT")
    var instrument: InstrumentModel = InstrumentModel()

    @SerializedName("CODE_MARKET")
    var codeMarket: String = ""

    @SerializedName("TITLE")
    var title: String = ""

    @SerializedName("CHART_TYPE")
    var chartType: String = ""

    /**
     * Period and timespan are separate nested models, and each starts as an empty instance.
     */
    @SerializedName("PERIOD")
    var period: ChartPeriodModel = ChartPeriodModel()

    @SerializedName("TIMESPAN")
    var timespan: ChartTimespanModel = ChartTimespanModel()

    /**
     * Further instruments, each the same InstrumentModel type as the main instrument.
     */
    @SerializedName("BENCHMARK_LIST")
    var benchmarkList: List<InstrumentModel> = emptyList()

    @SerializedName("MOVING_AVERAGE_LIST")
    var movingAverageList: List<ChartMovingAverageModel> = emptyList()

    /**
     * Moving averages and indicators are independent lists, and either may stay empty.
     */
    @SerializedName("INDICATOR_LIST")
    var indicatorList: List<ChartIndicatorModel> = emptyList()
}
