/*
 * Pairs a required profile id and event kind with an optional installation id.
 */
package de.pelreza.models.webapi.model.experts

data class TrackingInstallationEvent(
    val publicProfileId: String,
    val eventTracking: EventTracking,
    val firebaseInstallationId: String? = null
)
{
    enum class EventTracking {
        INSTALL_APP
    }
}
