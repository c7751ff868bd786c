/*
 * Holds portfolio-level totals that Gson fills from the JSON keys given in the SerializedName
 * annotations, on top of whatever WebapiModel carries. Most metrics arrive as a pair: a String
 * under a plain key and a nullable Double under the same key with an _R suffix. Each member of a
 * pair is a separate field that is filled and read on its own, and nothing here checks that the
 * two agree.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class PortfolioMetaModel : WebapiModel() {

    /**
     * String fields start as an empty string, so a key missing from the JSON leaves them empty,
     * while the _R Double fields stay null when their key is missing.
     */
    @SerializedName("AMOUNT_CASH")
    var amountCash: String = ""
    @SerializedName("AMOUNT_CASH_R")
    var amountCashValue: Double? = null

    @SerializedName("SUM_POSITIONS")
    var sumPositions: String = ""
    @SerializedName("SUM_POSITIONS_R")
    var sumPositionsValue: Double? = null

    @SerializedName("VALUE_PORTFOLIO")
    var valuePortfolio: String = ""
    @SerializedName("VALUE_PORTFOLIO_R")
    var valuePortfolioRaw: Double? = null

    @SerializedName("SUM_INVESTMENTS")
    var sumInvestments: String = ""
    @SerializedName("SUM_INVESTMENTS_R")
    var sumInvestmentsValue: Double? = null

    @SerializedName("PROFIT_LOSS_POTENTIAL_ABS")
    var profitLossPotentialAbs: String = ""
    @SerializedName("PROFIT_LOSS_POTENTIAL_ABS_R")
    var profitLossPotentialAbsValue: Double? = null

    @SerializedName("PROFIT_LOSS_POTENTIAL_PCT")
    var profitLossPotentialPct: String = ""
    @SerializedName("PROFIT_LOSS_POTENTIAL_PCT_R")
    var profitLossPotentialPctValue: Double? = null

    @SerializedName("PROFIT_LOSS_TODAY_ABS")
    var profitLossTodayAbs: String = ""
    @SerializedName("PROFIT_LOSS_TODAY_ABS_R")
    var profitLossTodayAbsValue: Double? = null

    @SerializedName("PROFIT_LOSS_TODAY_PCT")
    var profitLossTodayPct: String = ""
    @SerializedName("PROFIT_LOSS_TODAY_PCT_R")
    var profitLossTodayPctValue: Double? = null

    @SerializedName("PROFIT_LOSS_REALIZED_ABS")
    var profitLossRealizedAbs: String = ""
    @SerializedName("PROFIT_LOSS_REALIZED_ABS_R")
    var profitLossRealizedAbsValue: Double? = null

    @SerializedName("PROFIT_LOSS_TOTAL_ABS")
    var profitLossTotalAbs: String = ""
    @SerializedName("PROFIT_LOSS_TOTAL_ABS_R")
    var profitLossTotalAbsValue: Double? = null

    @SerializedName("UNIT")
    var unit: String = ""
    /**
     * Nullable Int that stays null when the key is missing.
     */
    @SerializedName("ID_USER_IDMS")
    var idUserIdms: Int? = null

    /**
     * Unlike the other _R keys, NAME_DEPOT_R maps to a String, and this class has no plain-key
     * partner for it.
     */
    @SerializedName("NAME_DEPOT_R")
    var nameDepotValue: String = ""
    @SerializedName("HASH")
    var hash: String = ""

}
