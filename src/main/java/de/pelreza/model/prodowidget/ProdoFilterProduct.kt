/*
 * Product entry of a filter result; every field may be null.
 */
package de.pelreza.model.prodowidget

data class ProdoFilterProduct
(
    val leverage: Double?,
    val name: String?,
    val wkn: String?,
    val isin: String?
)
