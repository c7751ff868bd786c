/*
 * Separates interactive from non-interactive events with two plain constants.
 */
package de.pelreza.tracking.tealium.event

enum class InteractionMode {
    INTERACTIVE,
    NON_INTERACTIVE
}
