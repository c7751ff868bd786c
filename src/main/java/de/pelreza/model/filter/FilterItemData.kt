/*
 * One selectable filter entry with an optional ISIN, WKN and identifier. Only selected is mutable,
 * so an entry can be toggled in place.
 */
package de.pelreza.model.filter

import de.pelreza.model.Identifier
import de.pelreza.model.search.OnSearchResultSelectedListener

data class FilterItemData(
    val internalId: Int,
    val name: String?,
    val isin: String? = null,
    val wkn: String? = null,
    val identifier: Identifier? = null,
    var selected: Boolean,
    val onSearchResultSelectedListener: OnSearchResultSelectedListener,
)
