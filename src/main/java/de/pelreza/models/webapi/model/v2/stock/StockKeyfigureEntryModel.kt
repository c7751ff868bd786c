/*
 * Holds one entry of a stock's key figures as Gson reads them. Most figures come in pairs: a text
 * field under the plain key and a numeric field under the same key with an _R suffix. Gson fills
 * each field of a pair on its own, so either one may be null. Binding goes by the annotation, not
 * the property name, so renaming a property does not change which JSON key fills it.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class StockKeyfigureEntryModel : WebapiModel() {

    /**
     * yearValue is the only Int among the numeric twins; every other one is a Double.
     */
    @SerializedName("YEAR")
    var year: String? = null
    @SerializedName("YEAR_R")
    var yearValue: Int? = null
    @SerializedName("TURNOVER")
    var turnover: String? = null
    @SerializedName("TURNOVER_R")
    var turnoverValue: Double? = null
    @SerializedName("EBIT")
    var ebit: String? = null
    @SerializedName("EBIT_R")
    var ebitValue: Double? = null
    @SerializedName("EBT")
    var earningsBeforeTax: String? = null
    @SerializedName("EBT_R")
    var earningsBeforeTaxValue: Double? = null
    @SerializedName("EARNINGS_AFTER_TAX")
    var earningsAfterTax: String? = null
    @SerializedName("EARNINGS_AFTER_TAX_R")
    var earningsAfterTaxValue: Double? = null
    @SerializedName("EPS")
    var eps: String? = null
    @SerializedName("EPS_R")
    var epsValue: Double? = null
    @SerializedName("DPS")
    var dps: String? = null
    @SerializedName("DPS_R")
    var dpsValue: Double? = null
    @SerializedName("DIV_YIELD")
    var divYield: String? = null
    @SerializedName("DIV_YIELD_R")
    var divYieldValue: Double? = null
    @SerializedName("RETURN_EQUITY")
    var returnEquity: String? = null
    @SerializedName("RETURN_EQUITY_R")
    var returnEquityValue: Double? = null
    @SerializedName("RETURN_CAP")
    var returnCap: String? = null
    @SerializedName("RETURN_CAP_R")
    var returnCapValue: Double? = null
    @SerializedName("EBIT_MARGIN")
    var ebitMargin: String? = null
    @SerializedName("EBIT_MARGIN_R")
    var ebitMarginValue: Double? = null
    @SerializedName("DEBT_EQUITY")
    var debtEquity: String? = null
    @SerializedName("DEBT_EQUITY_R")
    var debtEquityValue: Double? = null
    @SerializedName("NUMBER_SHARES_OUTSTANDING")
    var numberSharesOutstanding: String? = null
    @SerializedName("NUMBER_SHARES_OUTSTANDING_R")
    var numberSharesOutstandingValue: Double? = null
    @SerializedName("PRICE_EARNINGS")
    var priceEarnings: String? = null
    @SerializedName("PRICE_EARNINGS_R")
    var priceEarningsValue: Double? = null
    @SerializedName("PRICE_EARNINGS_GROWTH")
    var priceEarningsGrowth: String? = null
    @SerializedName("PRICE_EARNINGS_GROWTH_R")
    var priceEarningsGrowthValue: Double? = null
    @SerializedName("PRICE_BOOKVALUE")
    var priceBookalue: String? = null
    @SerializedName("PRICE_BOOKVALUE_R")
    var priceBookvalueValue: Double? = null
    @SerializedName("PRICE_CASHFLOW")
    var priceCashflow: String? = null
    @SerializedName("PRICE_CASHFLOW_R")
    var priceCashflowValue: Double? = null
    @SerializedName("TURNOVER_PER_EMPLOYEE")
    var turnoverPerEmployee: String? = null
    @SerializedName("TURNOVER_PER_EMPLOYEE_R")
    var turnoverPerEmployeeValue: Double? = null
    /**
     * UNIT has no numeric twin and is kept as text only.
     */
    @SerializedName("UNIT")
    var unit: String? = null
    /**
     * A non-null Boolean defaults to false, so an entry without IS_ESTIMATED reads as not
     * estimated.
     */
    @SerializedName("IS_ESTIMATED")
    var isEstimated: Boolean = false
    /**
     * Same default as above: an entry without USE_EBT reads as false.
     */
    @SerializedName("USE_EBT")
    var isUseEbt: Boolean = false

}
