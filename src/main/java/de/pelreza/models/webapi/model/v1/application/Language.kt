/*
 * Builds Language pairs from a map, taking each entry's value as lang and its key as label.
 */
package de.pelreza.models.webapi.model.v1.application

data class Language(val lang: String, val label: String) {
    companion object {
        fun build(map: Map<String, String>): List<Language> {
            return map.map { Language(it.value, it.key) }
        }
        const val ALL_LANGUAGES = "ALL"
    }
}
