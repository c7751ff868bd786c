/*
 * Named group of filter results with fallback text; every field is nullable.
 */
package de.pelreza.model.prodowidget

data class ProdoFilterGroup
(
    val filterGroupName: String?,
    val fallBackText: String?,
    val filterResults: List<ProdoFilterResult>?
)
