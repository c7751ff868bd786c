/*
 * Reads a purchase's first product ID, or an empty string if it has none, and converts micro-unit
 * prices to currency units.
 */
package de.pelreza.utils.premium.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

fun Purchase.getSku(): String {
    return if (skus.isEmpty()) "" else skus[0]
}

fun SkuDetails.getPriceValue(): Double {
    return priceAmountMicros / 1000000.0
}
