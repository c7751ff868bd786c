package de.pelreza.model.stockreport

/**
 * Purchase origins. These are parcelled by constant name, so renaming a constant breaks
 * unparcelling.
 */
enum class StockreportPurchaseSource {
    DOSSIER, ARCHIVE, PORTFOLIO, WATCHLIST
}
