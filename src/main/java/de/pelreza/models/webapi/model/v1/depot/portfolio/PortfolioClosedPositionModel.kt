/*
 * Gson-mapped snapshot of one closed portfolio position, pairing each raw numeric value under an
 * _R key with a preformatted string and its unit. Buy and sell sides reuse one nested model, and
 * the instrument is nested too. Because the class has a no-argument constructor, keys missing from
 * the response keep the declared defaults.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class PortfolioClosedPositionModel : WebapiModel() {

    /**
     * Raw numbers are nullable, so a missing value stays distinguishable from a real zero.
     */
    @SerializedName("PROFIT_LOSS_PCT_R")
    var profitLossPctValue: Double? = null
    @SerializedName("PROFIT_LOSS_R")
    var profitLossValue: Double? = null
    @SerializedName("PROFIT_LOSS_INCLUDING_PAYOUTS_R")
    var profitLossIncludingPayoutsValue: Double? = null
    @SerializedName("PROFIT_LOSS_INCLUDING_PAYOUTS_PCT_R")
    var profitLossIncludingPayoutsPctValue: Double? = null
    @SerializedName("DATETIME_PAYOUT_R")
    var datetimePayoutValue: Long? = null
    @SerializedName("PAYOUT_R")
    var amountPayoutValue: Double? = null
    @SerializedName("NUMBER_SHARES_R")
    var numberSharesValue: Double? = null
    /**
     * Unlike the other raw values, charges default to 0.0, so a missing key reads as no charges.
     */
    @SerializedName("SUM_CHARGES_R")
    var sumChargesValue: Double = 0.0
    @SerializedName("HAS_PAYOUTS")
    var isHasPayouts: Boolean = false

    @SerializedName("INSTRUMENT")
    var instrument = InstrumentModel()
    @SerializedName("WKN")
    var wkn = ""

    @SerializedName("NUMBER_SHARES")
    var numberShares = ""
    @SerializedName("NUMBER_SHARES_UNIT")
    var numberSharesUnit = ""

    @SerializedName("BUY")
    var buy = PortfolioClosedPositionAspectModel()
    @SerializedName("SELL")
    var sell = PortfolioClosedPositionAspectModel()

    /**
     * Display strings carry no unit; the matching unit arrives in its own field.
     */
    @SerializedName("PROFIT_LOSS")
    var profitLoss = ""
    @SerializedName("PROFIT_LOSS_PCT")
    var profitLossPct = ""
    @SerializedName("PROFIT_LOSS_UNIT")
    var profitLossUnit = ""

    @SerializedName("PROFIT_LOSS_INCLUDING_PAYOUTS")
    var profitLossIncludingPayouts = ""
    @SerializedName("PROFIT_LOSS_INCLUDING_PAYOUTS_PCT")
    var profitLossIncludingPayoutsPct = ""
    @SerializedName("PROFIT_LOSS_INCLUDING_PAYOUTS_UNIT")
    var profitLossIncludingPayoutsUnit = ""

    @SerializedName("DATETIME_PAYOUT")
    var datetimePayout = ""
    @SerializedName("PAYOUT")
    var amountPayout = ""
    @SerializedName("PAYOUT_UNIT")
    var payoutUnit = ""

    @SerializedName("SUM_CHARGES")
    var sumCharges = ""
}
