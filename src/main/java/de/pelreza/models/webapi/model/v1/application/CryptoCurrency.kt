/*
 * Turns each entry of a string map into an ISO-code and URL pair.
 */
package de.pelreza.models.webapi.model.v1.application

data class CryptoCurrency(val isoCode: String, val url: String) {
    companion object {
        /**
         * Keeps the map's iteration order, and an empty map gives an empty list.
         */
        fun build(map: Map<String, String>) = map.entries.map {
            CryptoCurrency(it.key, it.value)
        }
    }
}
