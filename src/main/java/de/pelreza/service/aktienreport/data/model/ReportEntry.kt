/*
 * Pairs an isin with a date string. It has no validation annotations.
 */
package de.pelreza.service.aktienreport.data.model

data class ReportEntry(
    val isin: String,
    val date: String
)
