/*
 * Carries an ISIN together with an optional purchase receipt string and an optional date.
 */
package de.pelreza.model.crutches

data class ReportRequest(
    val isin: String,
    val purchaseGoogleReceiptData: String?,
    val date: String?
)
