/*
 * Holds a stock's beta twice, as text under BETA and as a number under BETA_R, with the
 * benchmark's price beside it.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.PriceModel

class StockBetaWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("BETA")
    var beta: String? = null

    @SerializedName("BETA_R")
    var betaValue: Double? = null

    @SerializedName("BENCHMARK_PRICE")
    var benchmarkPrice: PriceModel? = null

}
