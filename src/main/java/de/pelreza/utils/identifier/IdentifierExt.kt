/*
 * Formats an identifier for tracking as its type's name, a colon, and its value.
 */
package de.pelreza.utils.identifier

import de.pelreza.model.Identifier

fun Identifier.toStringForTracking(): String = "${type.name}:$value"
