/*
 * Widget response whose json string is parsed into ProdoWidgetJson on demand; isValid uses that
 * parse to check for products.
 */
package de.pelreza.model.prodowidget

import com.google.gson.Gson

data class ProdoWidgetResponseModel
(
    val requestId: String,
    val html: String,
    val json: String,
    val disclaimerAtPageEnd: String,
    val disclaimerAtAd: String
) {

    val prodoWidgetJson: ProdoWidgetJson?
        get() {
            // Parses anew with a fresh Gson on every access, and malformed json makes Gson throw.
            return Gson().fromJson(json, ProdoWidgetJson::class.java)
        }

    fun isValid(): Boolean {
        val filterResults = prodoWidgetJson?.filterGroupResults
            ?.flatMap { it.filterResults ?: emptyList() }

        val products = filterResults
            ?.flatMap { it.products ?: emptyList() }

        // Null json, groups or lists count as empty, so true needs at least one product overall.
        return products != null && products.isNotEmpty()
    }
}
