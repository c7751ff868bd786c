package de.pelreza.model.stockreport

/**
 * Records whether the report for an ISIN and date is owned.
 */
data class StockreportOwnedEntry(
    val owned: Boolean,
    val isin: String,
    val date: String)
