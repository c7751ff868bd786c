/*
 * Request body for a report purchase, carrying the instrument, the user and the purchase receipt,
 * token and time. The @field:NotNull annotations target the backing fields, so Bean Validation
 * rejects null values before any handling.
 */
package de.pelreza.service.aktienreport.data.model

import javax.validation.constraints.NotNull

data class ReportRequest(
        @field:NotNull
        val isin: String,
        @field:NotNull
        val instrumentName: String,
        @field:NotNull
        val userId: Int,
        @field:NotNull
        val date: String,
        @field:NotNull
        val receipt: String,
        @field:NotNull
        val purchaseToken: String,
        @field:NotNull
        val purchaseTime: Long
)
