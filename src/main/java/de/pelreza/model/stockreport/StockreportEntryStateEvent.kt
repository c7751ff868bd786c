package de.pelreza.model.stockreport

/**
 * Packs a report's metadata and an entry state into one event value.
 */
data class StockreportEntryStateEvent(
    val metadata: StockreportMetadata,
    val state: StockreportEntryState
)
