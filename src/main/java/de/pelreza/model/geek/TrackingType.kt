package de.pelreza.model.geek

/**
 * The tracking service that a tracking journal entry was sent to.
 */
enum class TrackingType {
    BRAZE,
    TEALIUM_VIEW,
    TEALIUM_EVENT,
    ADJUST,
    FIREBASE,
    CLEVERPUSH,
    DEV_DEBUG
}
