/*
 * Holds three optional texts, each defaulting to an empty string but still null when null is
 * passed explicitly.
 */
package de.pelreza.model.tool.config.overview

data class InfoDialog(
    val headline: String? = "",
    val text: String? = "",
    val ctaText: String? = "",
)
