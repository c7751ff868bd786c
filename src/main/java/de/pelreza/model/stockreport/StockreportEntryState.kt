package de.pelreza.model.stockreport

/**
 * Entry states, in declared order: available, downloading, ready.
 */
enum class StockreportEntryState {
    AVAILABLE, DOWNLOADING, READY
}
