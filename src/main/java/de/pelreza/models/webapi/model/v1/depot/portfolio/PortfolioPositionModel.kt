/*
 * Holds one portfolio position as Gson maps it from JSON. Each property is bound to an upper-case
 * key through @SerializedName, and the class inherits the fields of DepotPositionModel. Many keys
 * come in pairs: a string under a key such as PRICE, and a number under the same key with _R
 * appended. Gson fills the two independently. Every property is a var with a default, so a
 * position can be built empty and then filled field by field, which the Parcelable wrapper does
 * when it restores each property by name.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.v1.depot.DepotLimitModel
import de.pelreza.models.webapi.model.v1.depot.DepotPositionModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Model to handle one portfolio position.
 */
class PortfolioPositionModel : DepotPositionModel() {
    /**
     * Strings default to "" rather than null. Because the class has a no-argument constructor,
     * Gson keeps this initializer when a key is absent, so a missing key leaves an empty string.
     */
    @SerializedName("DEPOT_IDENTIFIER_TYPE")
    var depotIdentifierType = ""
    @SerializedName("DEPOT_IDENTIFIER_VALUE")
    var depotIdentifierValue = ""
    @SerializedName("DEPOT_UNIT")
    var depotUnit = ""
    /**
     * Nested objects start as fresh instances, so identifier and limit are non-null after
     * construction. Gson fills their own keys recursively when DEPOT_LIMIT or IDENTIFIER is
     * present.
     */
    @SerializedName("IDENTIFIER")
    var identifier = IdentifierModel()
    @SerializedName("NAME")
    var name = ""
    @SerializedName("WKN")
    var wkn = ""
    @SerializedName("ISIN")
    var isin = ""
    @SerializedName("PRICE")
    var price = ""
    /**
     * The _R numbers are nullable. A missing PRICE_R therefore stays null and can be told apart
     * from a real 0.0, and the Parcelable writer keeps that difference with a presence marker.
     */
    @SerializedName("PRICE_R")
    var priceValue: Double? = null
    @SerializedName("UNIT")
    var unit = ""
    @SerializedName("UNIT_SHORT")
    var unitShort = ""
    @SerializedName("PERFORMANCE_PCT")
    var performancePct = ""
    @SerializedName("PERFORMANCE_PCT_R")
    var performancePctValue: Double? = null
    @SerializedName("PERFORMANCE_ABS")
    var performanceAbs = ""
    @SerializedName("PERFORMANCE_ABS_R")
    var performanceAbsRaw: Double? = null
    @SerializedName("HIGH")
    var high = ""
    @SerializedName("LOW")
    var low = ""
    @SerializedName("PREVIOUS_LAST")
    var previousLast = ""
    @SerializedName("FIRST")
    var first = ""
    @SerializedName("EXTRIBUTOR")
    var extributor = ""
    @SerializedName("CODE_MARKET")
    var codeMarket = ""
    @SerializedName("DATETIME_PRICE")
    var datetimePrice = ""
    @SerializedName("HIGH_PRICE_1_YEAR")
    var highPriceOneYear = ""
    @SerializedName("LOW_PRICE_1_YEAR")
    var lowPriceOneYear = ""
    @SerializedName("ASK")
    var ask = ""
    @SerializedName("ASK_R")
    var askValue: Double? = null
    @SerializedName("BID")
    var bid = ""
    @SerializedName("BID_R")
    var bidValue: Double? = null
    @SerializedName("VOLUME_ASK")
    var volumeAsk = ""
    @SerializedName("VOLUME_BID")
    var volumeBid = ""
    @SerializedName("VOLUME_UNIT")
    var volumeUnit = ""
    @SerializedName("VOLUME_UNIT_SHORT")
    var volumeUnitShort = ""
    @SerializedName("DATETIME_BID_ASK")
    var datetimeBidAsk = ""
    @SerializedName("DATETIME_ASK")
    var datetimeAsk = ""
    @SerializedName("DATETIME_BID")
    var datetimeBid = ""
    @SerializedName("CHARGES")
    var charges = ""
    @SerializedName("NUMBER_SHARES")
    var numberShares = ""
    @SerializedName("NUMBER_SHARES_R")
    var numberSharesValue: Double? = null
    @SerializedName("NUMBER_SHARES_UNIT")
    var numberSharesUnit = ""
    @SerializedName("PRICE_BUY")
    var priceBuy = ""
    @SerializedName("PRICE_BUY_R")
    var priceBuyValue: Double? = null
    @SerializedName("VALUE_BUY")
    var valueBuy = ""
    @SerializedName("VALUE_BUY_R")
    var valueBuyValue: Double? = null
    @SerializedName("PROFIT_LOSS_POTENTIAL_ABS")
    var profitLossPotentialAbs = ""
    @SerializedName("PROFIT_LOSS_POTENTIAL_ABS_R")
    var profitLossPotentialAbsValue: Double? = null
    @SerializedName("PROFIT_LOSS_POTENTIAL_PCT")
    var profitLossPotentialPct = ""
    @SerializedName("PROFIT_LOSS_POTENTIAL_PCT_R")
    var profitLossPotentialPctValue: Double? = null
    @SerializedName("PROFIT_LOSS_TODAY_ABS")
    var profitLossTodayAbs = ""
    @SerializedName("PROFIT_LOSS_TODAY_ABS_R")
    var profitLossTodayAbsValue: Double? = null
    @SerializedName("PROFIT_LOSS_TODAY_PCT")
    var profitLossTodayPct = ""
    @SerializedName("PROFIT_LOSS_TODAY_PCT_R")
    var profitLossTodayPctValue: Double? = null
    /**
     * The property name differs from its JSON key VALUE. The Parcelable code looks fields up by
     * property name, so that name is what it depends on, not the key.
     */
    @SerializedName("VALUE")
    var valueInCurrencyPortfolio = ""
    @SerializedName("VALUE_R")
    var valueInCurrencyPortfolioValue: Double? = null
    @SerializedName("UPPER_PRICE_ALERTING")
    var upperPriceAlerting = ""
    @SerializedName("UPPER_PRICE_ALERTING_R")
    var upperPriceAlertingValue: Double? = null
    @SerializedName("LOWER_PRICE_ALERTING")
    var lowerPriceAlerting = ""
    @SerializedName("LOWER_PRICE_ALERTING_R")
    var lowerPriceAlertingValue: Double? = null
    @SerializedName("DIFFERENCE_UPPER_LIMIT_PCT")
    var differenceUpperLimitPct = ""
    /**
     * Gson reads this number from either spelling of the key, and removing one name from the
     * annotation stops that key from being read. Unlike the other _R numbers, it is a non-null
     * Double defaulting to 0.0, so an absent key cannot be told from zero. It is parceled as a
     * bare double with no marker.
     */
    @SerializedName(value = "DIFFEREMCE_UPPER_LIMIT_PCT_R", alternate = ["DIFFERENCE_UPPER_LIMIT_PCT_R"])
    var differenceUpperLimitPctValue: Double = 0.0
    @SerializedName("DIFFERENCE_LOWER_LIMIT_PCT")
    var differenceLowerLimitPct = ""
    /**
     * Like the upper difference, this is a plain 0.0 default rather than null. The writer sends it
     * as a bare double, and the reader takes it without a marker.
     */
    @SerializedName("DIFFERENCE_LOWER_LIMIT_PCT_R")
    var differenceLowerLimitPctValue: Double = 0.0
    /**
     * This is the only Long among the _R values. It is parceled with writeLong and readLong after
     * a marker, so its type must match on both sides.
     */
    @SerializedName("DATETIME_PRICE_R")
    var datetimePriceValue: Long? = null
    /**
     * The JSON key is DEPOT_LIMIT but the parceling code reaches it by the name "limit". Renaming
     * the property therefore affects parceling even though Gson keeps working.
     */
    @SerializedName("DEPOT_LIMIT")
    var limit = DepotLimitModel()
    @SerializedName("COMMENT")
    var comment = ""
    @SerializedName("WEIGHT_POSITION_R")
    var weightValue: Double? = null
    @SerializedName("WEIGHT_POSITION")
    var weight = ""
}
