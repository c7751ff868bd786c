/*
 * Declares a contract pairing a derivative's key figures with its quote.
 */
package de.pelreza.model.derivative

import de.pelreza.model.Quote

interface Competitor {
    val keyFigures: KeyFigures
    val quote: Quote
}
