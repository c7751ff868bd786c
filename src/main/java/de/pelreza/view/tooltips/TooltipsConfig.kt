/*
 * Root of the remote tooltips JSON; enabled must be true for any tooltip to appear.
 */
package de.pelreza.view.tooltips

internal data class TooltipsConfig(
    val enabled: Boolean? = null,
    val showedAfterMillis: Long? = null,
    val tooltips: List<Tooltip>? = null
)
