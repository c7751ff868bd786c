/*
 * Gathers a commodity snapshot response into one object that Gson fills by key: a main quote and
 * its chart with colors, reference currency and benchmark mappings, an advertisement and further
 * quotes. Each field starts as an empty instance or empty list, so a response that lacks a key
 * still leaves a non-null value to read.
 */
package de.pelreza.models.webapi.model.v1.commodity

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.chart.ChartColorModel
import de.pelreza.models.webapi.model.v1.chart.ChartModel

class CommoditySnapshotWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("QUOTE")
    var quote: QuoteModel = QuoteModel()

    @SerializedName("CHART")
    var chart: ChartModel = ChartModel()

    @SerializedName("COLORS")
    var colors: ChartColorModel = ChartColorModel()

    /**
     * The currency and benchmark mappings share PriceModel and differ only by their JSON key.
     */
    @SerializedName("REFERENCE_CURRENCY_MAPPING")
    var referenceCurrencyMapping: PriceModel = PriceModel()

    @SerializedName("REFERENCE_BENCHMARK_MAPPING")
    var referenceBenchmarkMapping: PriceModel = PriceModel()

    @SerializedName("AD_MODEL")
    var adModel: AdvertisementModel = AdvertisementModel()

    @SerializedName("QUOTE_LIST")
    var quoteList: List<QuoteModel> = listOf()

    @SerializedName("ALTERNATIVE_CURRENCY")
    var alternativeCurrency: QuoteModel = QuoteModel()
}
