package de.pelreza.model.search

import de.pelreza.model.Identifier

/**
 * Both callbacks do nothing by default, so implementers override only the variant they use.
 */
interface OnSearchResultSelectedListener {
    /**
     * Gets selected search result expressed by its id
     *
     * @param id unique id
     */
    fun onSearchResultSelected(id: Int) {}

    /**
     * Gets selected search result express by an identifier
     *
     * @param identifier instrument identifier
     */
    fun onSearchResultSelected(identifier: Identifier) {}
}
