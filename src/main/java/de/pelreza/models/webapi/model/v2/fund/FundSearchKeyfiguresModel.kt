/*
 * Holds the key figures for one fund in a search result, mapped by Gson from uppercase JSON keys.
 * Most metrics come in pairs: a String property read from the plain key and a Double property read
 * from the same key with an _R suffix. Every property is nullable except the three Boolean flags,
 * which stay false when their key is absent.
 */
package de.pelreza.models.webapi.model.v2.fund

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class FundSearchKeyfiguresModel : WebapiModel() {

    @SerializedName("COLOR")
    var color: String? = null
    /**
     * The Double on the next property comes from CORRELATION_1Y_R, the numeric form of this key;
     * the same String and Double pairing repeats for each metric down to VOLUME_FUND_EURO.
     */
    @SerializedName("CORRELATION_1Y")
    var correlation1Y: String? = null
    @SerializedName("CORRELATION_1Y_R")
    var correlation1YRaw: Double? = null
    @SerializedName("DATE_EMISSION")
    var dateEmission: String? = null
    /**
     * These numeric ids sit beside name properties further down, for example ID_TYPE_FUND beside
     * NAME_TYPE_FUND, so each category arrives both as an Int and as a String.
     */
    @SerializedName("ID_INVESTMENT_FOCUS")
    var idInvestmentFocus: Int? = null
    @SerializedName("ID_TYPE_CAPITALISATION")
    var idTypeCapitalisation: Int? = null
    @SerializedName("ID_TYPE_FUND")
    var idTypeFund: Int? = null
    @SerializedName("IS_ETF")
    var isEtf: Boolean = false
    /**
     * The JSON key is HAS_SAVINGS_PLAN even though the property has an is prefix; the
     * SerializedName annotation, not the property name, decides which key is read.
     */
    @SerializedName("HAS_SAVINGS_PLAN")
    var isHasSavingsPlan: Boolean = false
    @SerializedName("IS_SPONSORED")
    var isSponsored: Boolean = false
    @SerializedName("ISO_COUNTRY")
    var isoCountry: String? = null
    @SerializedName("ISO_CURRENCY_FUND")
    var isoCurrencyFund: String? = null
    @SerializedName("MAX_DRAWDOWN_1Y")
    var maxDrawdown1Y: String? = null
    @SerializedName("MAX_DRAWDOWN_1Y_R")
    var maxDrawdown1YRaw: Double? = null
    @SerializedName("NAME_COUNTRY")
    var nameCountry: String? = null
    @SerializedName("NAME_INVESTMENT_FOCUS")
    var nameInvestmentFocus: String? = null
    /**
     * This property name differs from its key: ISSUER in the JSON lands in nameIssuer.
     */
    @SerializedName("ISSUER")
    var nameIssuer: String? = null
    @SerializedName("NAME_TYPE_CAPITALISATION")
    var nameTypeCapitalisation: String? = null
    @SerializedName("NAME_TYPE_FUND")
    var nameTypeFund: String? = null
    @SerializedName("PERFORMANCE_1M")
    var performance1M: String? = null
    @SerializedName("PERFORMANCE_1M_R")
    var performance1MRaw: Double? = null
    @SerializedName("PERFORMANCE_1Y")
    var performance1Y: String? = null
    @SerializedName("PERFORMANCE_1Y_R")
    var performance1YRaw: Double? = null
    /**
     * The 2PA, 3PA and 4PA keys follow the same pattern as the 1M, 6M and 1Y ones, each with its
     * own String and Double pair.
     */
    @SerializedName("PERFORMANCE_2PA")
    var performance2Pa: String? = null
    @SerializedName("PERFORMANCE_2PA_R")
    var performance2PaRaw: Double? = null
    @SerializedName("PERFORMANCE_3PA")
    var performance3Pa: String? = null
    @SerializedName("PERFORMANCE_3PA_R")
    var performance3PaRaw: Double? = null
    @SerializedName("PERFORMANCE_4PA")
    var performance4Pa: String? = null
    @SerializedName("PERFORMANCE_4PA_R")
    var performance4PaRaw: Double? = null
    @SerializedName("PERFORMANCE_6M")
    var performance6M: String? = null
    @SerializedName("PERFORMANCE_6M_R")
    var performance6MRaw: Double? = null
    @SerializedName("PERFORMANCE_SE")
    var performanceSe: String? = null
    @SerializedName("PERFORMANCE_SE_R")
    var performanceSeRaw: Double? = null
    @SerializedName("SHARPE_RATIO_1Y")
    var sharpeRatio1Y: String? = null
    @SerializedName("SHARPE_RATIO_1Y_R")
    var sharpeRatio1YRaw: Double? = null
    @SerializedName("STANDARD_ERROR_1Y")
    var standardError1Y: String? = null
    @SerializedName("STANDARD_ERROR_1Y_R")
    var standardError1YRaw: Double? = null
    @SerializedName("TOTAL_EXPENSE_RATIO")
    var totalExpenseRatio: String? = null
    @SerializedName("TOTAL_EXPENSE_RATIO_R")
    var totalExpenseRatioRaw: Double? = null
    @SerializedName("VOLATILITY_1Y")
    var volatility1Y: String? = null
    @SerializedName("VOLATILITY_1Y_R")
    var volatility1YRaw: Double? = null
    @SerializedName("VOLUME_FUND_EURO")
    var volumeFundEuro: String? = null
    /**
     * This is the last raw pair. A key missing from the JSON leaves its Double null, so code that
     * compares raw values has to handle null.
     */
    @SerializedName("VOLUME_FUND_EURO_R")
    var volumeFundEuroRaw: Double? = null

}
