/*
 * Wraps a BillingResult and exposes its debug message and checks on its response code.
 */
package de.pelreza.utils.premium.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class F100BillingClientResult(private val billingResult: BillingResult) {

    val message: String
        get() = billingResult.debugMessage

    val isSuccess: Boolean
        get() = billingResult.responseCode == BillingClient.BillingResponseCode.OK

    /**
     * True for every code other than OK, so a user cancellation also counts as a failure.
     */
    val isFailure: Boolean
        get() = !isSuccess

    val isUserCanceled: Boolean
        get() = billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED

    override fun toString(): String {
        return "F100BillingClientResult: " + message
    }

}
