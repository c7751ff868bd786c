/*
 * One tooltip entry from the remote JSON; a null enabled counts as enabled.
 */
package de.pelreza.view.tooltips

internal data class Tooltip(
    val anchorViewTag: String? = null,
    val text: String? = null,
    val enabled: Boolean? = null
)
