/*
 * Mutable list row linking a report's display data to its state.
 */
package de.pelreza.model.stockreport

data class StockreportEntry(
    var document: StockreportDisplayData,
    var state: StockreportEntryState,
    var isLatest: Boolean = false,
    var reportDate: String? = null
)
