/*
 * Presents a JSONObject as a Competitor, wrapping its quote and key-figures data lazily: each
 * wrapper is built from the shared JSON on first read and cached for later reads.
 */
package de.pelreza.model.impl_json.derivative

import de.pelreza.model.Quote
import de.pelreza.model.derivative.Competitor
import de.pelreza.model.derivative.KeyFigures
import de.pelreza.model.impl_json.JsonQuote
import de.pelreza.net.Parameter
import org.json.JSONObject

class JsonCompetitor(private val json: JSONObject) : Competitor {

    private var cachedKeyFigures: KeyFigures? = null
    private var cachedQuote: Quote? = null

    override val quote: Quote
        get() {
            // Built on first access only; later reads return the same JsonQuote instance.
            if (cachedQuote == null)
                cachedQuote = JsonQuote(json, Parameter.QUOTE)
            return cachedQuote!!
        }

    override val keyFigures: KeyFigures
        get() {
            if (cachedKeyFigures == null)
                cachedKeyFigures = JsonKeyFigures(json, Parameter.KEY_FIGURES)
            return cachedKeyFigures!!
        }

}
