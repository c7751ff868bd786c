/*
 * Two webshop product constants, which valueOf resolves only by exact, case-sensitive name.
 */
package de.pelreza.models.commons.enums

enum class WebshopProduct {
    ADFREE,
    BBK
}
