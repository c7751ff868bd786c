/*
 * Declares an empty internal class in the filter package, without members.
 */
package de.pelreza.activity.filter

internal class FilterActivityExternalSyntheticApiModelOutline0
