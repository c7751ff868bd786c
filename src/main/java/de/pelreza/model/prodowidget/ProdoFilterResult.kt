/*
 * Filter result holding products and a target URL template.
 */
package de.pelreza.model.prodowidget

data class ProdoFilterResult
(
    val filterName: String?,
    val fallBackText: String?,
    val targetUrl: String?,
    val products: List<ProdoFilterProduct>?
) {
    fun parseTargetUrl(): String {
        // A null targetUrl gives an empty string, and a missing first-product ISIN removes the
        // placeholder.
        return targetUrl?.replace("ISIN_PLACEHOLDER", products?.firstOrNull()?.isin ?: "") ?: ""
    }
}
