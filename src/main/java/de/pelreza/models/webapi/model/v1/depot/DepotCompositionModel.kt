/*
 * Holds a depot's composition summary from the web API. Gson fills each property from the
 * upper-case JSON key in its @SerializedName, and the model reports DEPOT_ANALYSIS_COMPOSITION
 * through getType. The counts and totals start at zero. The dates, ids, currency, cash,
 * performance and asset list start as null.
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel

import java.time.OffsetDateTime

open class DepotCompositionModel : WebapiModel() {
    @SerializedName("DATE_UPDATED")
    var dateUpdated: Long? = null
    @SerializedName("NUMBER_POSITION_NEGATIVE_PERFORMANCE")
    var numberPositionNegativePerformance = 0
    @SerializedName("DATE_CREATED")
    var dateCreated: Long? = null
    @SerializedName("ID_PORTFOLIO")
    var idPortfolio: String? = null
    @SerializedName("TOTAL_AMOUNT")
    var totalAmount = 0.0
    @SerializedName("ISO_CURRENCY_CODE")
    var isoCurrencyCode: String? = null
    @SerializedName("ID_USER")
    var idUser: String? = null
    @SerializedName("TOTAL_AMOUNT_NO_CASH")
    var totalAmountNoCash = 0.0
    @SerializedName("PERFORMANCE_PCT")
    var performancePct: Float? = null
    @SerializedName("NUMBER_POSITION_POSITIVE_PERFORMANCE")
    var numberPositionPositivePerformance = 0
    @SerializedName("NUMBER_POSITION_NEUTRAL_PERFORMANCE")
    var numberPositionNeutralPerformance = 0
    @SerializedName("CASH_AMOUNT")
    var cashAmount: Float? = null
    @SerializedName("ASSET_COMPOSITION")
    var assetComposition: ArrayList<AssetCompositionModel>? = null
    @SerializedName("LAST_PRICE_UPDATED_AT")
    var lastPriceUpdatedAt: OffsetDateTime? = null
    /**
     * Fixed to DEPOT_ANALYSIS_COMPOSITION and final, so subclasses of this open class cannot
     * change the reported type.
     */
    protected final override fun getType(): ModelType {
        return ModelType.DEPOT_ANALYSIS_COMPOSITION
    }
}
