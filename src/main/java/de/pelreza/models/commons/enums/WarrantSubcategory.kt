/*
 * Three warrant subcategories, whose declaration order fixes each ordinal and the order of
 * values().
 */
package de.pelreza.models.commons.enums

enum class WarrantSubcategory {
    PLAIN_VANILLA,
    DISCOUNT,
    POWER_DISCOUNT
}
