/*
 * Builds the display label for a quote: an exchange rate is shown as its currency pair, and
 * anything else as its name.
 */
package de.pelreza.utils

import de.pelreza.models.webapi.model.v1.QuoteModel

object MegaGridUtils {
    fun formatInstrumentName(quote: QuoteModel): String {
        if (quote.identifier.entityType == "EXCHANGE_RATE") {
            val currencyFrom = quote.currencyFrom
            val currencyTo = quote.currencyTo

            // Both codes must be exactly three letters. For example, EUR and USD give "EUR / USD";
            // otherwise the name, or "" if there is none, is used.
            if (currencyFrom != null && currencyTo != null && "[a-zA-Z]{3}".toRegex().matches(currencyFrom.isoCode) && "[a-zA-Z]{3}".toRegex().matches(currencyTo.isoCode)) {
                return """${currencyFrom.isoCode} / ${currencyTo.isoCode}"""
            } else {
                return quote.name ?: ""
            }
        } else {
            return quote.name ?: ""
        }
    }
}
