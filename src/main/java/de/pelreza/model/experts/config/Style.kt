/*
 * Describes a banner style as a free-form type string plus carousel settings.
 */
package de.pelreza.model.experts.config

data class Style(val type: String, val carousel: Carousel)
