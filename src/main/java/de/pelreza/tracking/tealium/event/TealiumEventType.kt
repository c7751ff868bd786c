/*
 * Provides event types whose toString yields their string: the fixed view or event, or any custom
 * text.
 */
package de.pelreza.tracking.tealium.event

sealed class TealiumEventType(private val value: String) {
    class CUSTOM(value: String) : TealiumEventType(value)
    object VIEW : TealiumEventType("view")
    object EVENT : TealiumEventType("event")

    override fun toString(): String {
        return value
    }
}
