/*
 * Pairs a favourite's identifier type with its value; both default to null when absent.
 */
package de.pelreza.net.openapi.model

data class UserFavoriteDTO(
    val favoriteIdentifierType: String? = null,
    val favoriteIdentifierValue: String? = null
)
