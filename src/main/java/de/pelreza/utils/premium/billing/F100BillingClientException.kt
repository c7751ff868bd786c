/*
 * An exception whose message appends the billing result's debug message in brackets.
 */
package de.pelreza.utils.premium.billing

class F100BillingClientException(
    f100BillingClientResult: F100BillingClientResult,
    cause: String
) : Exception(
    cause + " [" + f100BillingClientResult.message + "]"
)
