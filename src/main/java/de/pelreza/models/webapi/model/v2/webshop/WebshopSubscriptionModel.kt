/*
 * Holds the Gson-mapped state of a webshop subscription: plan and quantity, per-item lines, trial
 * and billing-period bounds, cancellation fields, status and customer id. The Long time fields and
 * the status string are kept as received, with no checks between them.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

import java.math.BigDecimal

class WebshopSubscriptionModel : WebapiModel() {

    /**
     * BigDecimal keeps the exact decimal digits of the fee and tax percentages from the JSON
     * rather than rounding them through a double.
     */
    @SerializedName("APPLICATION_FEE_PERCENT")
    var applicationFeePercent : BigDecimal? = null

    @SerializedName("START")
    var start : Long? = null

    @SerializedName("TAX_PERCENT")
    var taxPercent : BigDecimal? = null

    @SerializedName("TRIAL_END")
    var trialEnd : Long? = null

    @SerializedName("TRIAL_START")
    var trialStart : Long? = null

    @SerializedName("CREATED")
    var created : Long? = null

    @SerializedName("PLAN")
    var plan : WebshopPlanModel? = null

    @SerializedName("QUANTITY")
    var quantity : Long? = null

    @SerializedName("SUBSCRIPTION_ITEM_LIST")
    var subscriptionItems : List<WebshopSubscriptionItemModel>? = null

    @SerializedName("CANCELED_AT")
    var canceledAt : Long? = null

    @SerializedName("CANCEL_AT_PERIOD_END")
    var isCancelAtPeriodEnd : Boolean = false

    @SerializedName("CURRENT_PERIOD_END")
    var currentPeriodEnd : Long? = null

    @SerializedName("CURRENT_PERIOD_START")
    var currentPeriodStart : Long? = null

    @SerializedName("ENDED_AT")
    var endedAt : Long? = null

    @SerializedName("STATUS")
    var status : String? = null

    @SerializedName("ID")
    var id : String? = null

    @SerializedName("CUSTOMER_ID")
    var customerId : String? = null
}
