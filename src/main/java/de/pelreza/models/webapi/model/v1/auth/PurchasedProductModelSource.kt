/*
 * Enumerates the three possible sources of a purchased product.
 */
package de.pelreza.models.webapi.model.v1.auth

enum class PurchasedProductModelSource {
    WEBSHOP,
    GOOGLE,
    APPLE
}
