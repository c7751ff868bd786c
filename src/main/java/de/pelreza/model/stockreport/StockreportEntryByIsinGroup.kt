package de.pelreza.model.stockreport

import java.util.ArrayList

/**
 * Groups entries by ISIN and name; each instance gets its own empty list by default.
 */
data class StockreportEntryByIsinGroup(
    val isin: String,
    val instrumentName: String,
    val entries: ArrayList<StockreportEntry> = arrayListOf()
)
