/*
 * Describes one instrument teaser row as Gson reads it. Price and percentage performance come both
 * as a display string and as a raw Double under an _R key. Absolute performance exists only as
 * text.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class FolIphoneInstrumentTeaserModel : WebapiModel() {

    @SerializedName("CODE_QUALITY_PRICE")
    var codeQualityPrice: String? = null

    @SerializedName("DATETIME_PRICE")
    var datetimePrice: String? = null

    @SerializedName("ID_NOTATION")
    var idNotation: String? = null

    @SerializedName("IDENTIFIER_TYPE")
    var identifierType: String? = null

    @SerializedName("IDENTIFIER_VALUE")
    var identifierValue: String? = null

    @SerializedName("ISO_CURRENCY")
    var isoCurrency: String? = null

    @SerializedName("NAME_EXCHANGE")
    var nameExchange: String? = null

    @SerializedName("NAME_INSTRUMENT")
    var nameInstrument: String? = null

    @SerializedName("PERFORMANCE")
    var performance: String? = null

    @SerializedName("PERFORMANCE_PCT")
    var performancePct: String? = null

    /**
     * Parsed separately from PERFORMANCE_PCT, so one can be null while the other is set.
     */
    @SerializedName("PERFORMANCE_PCT_R")
    var performancePctValue: Double? = null

    @SerializedName("PRICE")
    var price: String? = null

    @SerializedName("PRICE_R")
    var priceValue: Double? = null

}
