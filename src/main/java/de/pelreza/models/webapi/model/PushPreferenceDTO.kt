/*
 * Holds one push preference as read-only values, where every field is nullable and defaults to
 * null.
 */
package de.pelreza.models.webapi.model

data class PushPreferenceDTO(
    val categoryType: String? = null,
    val category: String? = null,
    val categoryLabel: String? = null,
    val categoryDescription: String? = null,
    val topic: String? = null,
    val enabled: Boolean? = null
)
