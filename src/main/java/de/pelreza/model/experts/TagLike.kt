/*
 * Shared description and name contract, implemented by Tag.
 */
package de.pelreza.model.experts

interface TagLike {
    val description: String
    val name: String
}
