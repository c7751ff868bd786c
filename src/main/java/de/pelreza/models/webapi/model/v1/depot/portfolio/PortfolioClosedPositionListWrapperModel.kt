/*
 * Gson target for a closed-position list plus aggregate totals. Profit/loss and profit/loss
 * including payouts each come as display text, unit, percentage text and nullable numbers from the
 * _R keys. Payouts carry only text and unit, and a flag says whether any exist.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class PortfolioClosedPositionListWrapperModel : AbstractWebapiWrapperModel() {
    /**
     * When the key is missing from the JSON, the empty list default remains.
     */
    @SerializedName("PORTFOLIO_CLOSED_POSITION_LIST")
    var closedPositionList: List<PortfolioClosedPositionModel> = emptyList()

    @SerializedName("SUM_PROFIT_LOSS")
    var sumProfitLoss: String = ""

    @SerializedName("SUM_PROFIT_LOSS_R")
    var sumProfitLossValue: Double? = null

    @SerializedName("SUM_PROFIT_LOSS_PCT")
    var sumProfitLossPct: String = ""

    @SerializedName("SUM_PROFIT_LOSS_PCT_R")
    var sumProfitLossPctValue: Double? = null

    @SerializedName("SUM_PROFIT_LOSS_UNIT")
    var sumProfitLossUnit: String = ""

    /**
     * Unlike the profit/loss sums, the payout total has no numeric _R or percentage variant.
     */
    @SerializedName("SUM_PAYOUTS")
    var sumPayouts: String = ""

    @SerializedName("SUM_PAYOUTS_UNIT")
    var sumPayoutsUnit: String = ""

    @SerializedName("SUM_PROFIT_LOSS_INCLUDING_PAYOUTS")
    var sumProfitLossIncludingPayouts: String = ""

    @SerializedName("SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_R")
    var sumProfitLossIncludingPayoutsValue: Double? = null

    @SerializedName("SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_PCT")
    var sumProfitLossIncludingPayoutsPct: String = ""

    @SerializedName("SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_PCT_R")
    var sumProfitLossIncludingPayoutsPctValue: Double? = null

    @SerializedName("SUM_PROFIT_LOSS_INCLUDING_PAYOUTS_UNIT")
    var sumProfitLossIncludingPayoutsUnit: String = ""

    /**
     * This stays false when HAS_PAYOUTS is absent.
     */
    @SerializedName("HAS_PAYOUTS")
    var isHasPayouts: Boolean = false
}
