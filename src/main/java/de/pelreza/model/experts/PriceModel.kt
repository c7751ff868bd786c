/*
 * Two pricing options; Metadata parcels the chosen one by its name.
 */
package de.pelreza.model.experts

enum class PriceModel {
    FREE,
    PAID
}
