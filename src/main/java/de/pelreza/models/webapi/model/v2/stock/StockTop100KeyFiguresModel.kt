/*
 * Holds one company's key figures as Gson reads them from the web API JSON, each field filled from
 * the key named in its SerializedName annotation. Most figures come in pairs: a String under the
 * plain key and a Double under the same key with an _R suffix. Every field starts as null and
 * stays null when its key is missing from the JSON.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class StockTop100KeyFiguresModel : WebapiModel() {

    @SerializedName("COMPANY_LOGO")
    var urlCompanyLogo: String? = null

    @SerializedName("COMPANY_URL")
    var urlCompanyUrl: String? = null

    @SerializedName("ID_COMPANY")
    var idCompany: Int? = null

    @SerializedName("NAME_COMPANY")
    var nameCompany: String? = null

    /**
     * Numeric comparison or sorting must use the Double from the _R twin, since the String gives
     * no numeric order: "10" sorts before "9".
     */
    @SerializedName("TURNOVER")
    var turnover: String? = null

    @SerializedName("TURNOVER_R")
    var turnoverRaw: Double? = null

    /**
     * The raw value under MARKET_CAP_R is held separately from this String, so one can be null
     * while the other is set.
     */
    @SerializedName("MARKET_CAP")
    var marketCapEuro: String? = null

    @SerializedName("MARKET_CAP_R")
    var marketCapEuroRaw: Double? = null

    @SerializedName("INCOME_AFTER_MI")
    var income: String? = null

    @SerializedName("INCOME_AFTER_MI_R")
    var incomeRaw: Double? = null

    @SerializedName("PER")
    var per: String? = null

    @SerializedName("PER_R")
    var perRaw: Double? = null

    @SerializedName("PRICE_BOOK")
    var priceBook: String? = null

    @SerializedName("PRICE_BOOK_R")
    var priceBookRaw: Double? = null

    @SerializedName("DEBT_EQUITY")
    var debtEquity: String? = null

    @SerializedName("DEBT_EQUITY_R")
    var debtEquityRaw: Double? = null

    @SerializedName("VOLA250")
    var vola250: String? = null

    @SerializedName("VOLA250_R")
    var vola250Raw: Double? = null

    @SerializedName("DIV_YIELD")
    var dividendYield: String? = null

    @SerializedName("DIV_YIELD_R")
    var dividendYieldRaw: Double? = null

    @SerializedName("DPS_EPS_PCT")
    var dpsEps: String? = null

    @SerializedName("DPS_EPS_PCT_R")
    var dpsEpsRaw: Double? = null

    @SerializedName("PERFORMANCE_PCT")
    var performance: String? = null

    @SerializedName("PERFORMANCE_PCT_R")
    var performanceRaw: Double? = null
}
