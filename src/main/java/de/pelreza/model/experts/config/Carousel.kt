/*
 * Holds the item count for the carousel inside a banner Style.
 */
package de.pelreza.model.experts.config

data class Carousel(val numberOfItems: Int)
