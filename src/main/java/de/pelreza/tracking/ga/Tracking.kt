package de.pelreza.tracking.ga

import com.google.firebase.analytics.FirebaseAnalytics

import android.os.Bundle

import de.pelreza.F100Application
import de.pelreza.model.Identifier
import de.pelreza.model.geek.TrackingType
import de.pelreza.model.video.VideoTeaser
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory
import de.pelreza.tracking.firebase.UserProperty
import de.pelreza.utils.Journal

/**
 *  Auxiliary class for tracking events
 *  Can be expanded
 */
class Tracking private constructor(private val type: String, private val interactionMode: InteractionMode) {

    /**
     * Whether the user caused the event (a tap) or the app did (a page shown, a banner displayed).
     */
    enum class InteractionMode { INTERACTIVE, NON_INTERACTIVE }

    private val tags = LinkedHashMap<String, Any>()

    /**
     * Sets a tag; a null value removes it.
     */
    fun put(key: Any, value: Any?): Tracking = apply {
        if (value == null) tags.remove(key.toString()) else tags[key.toString()] = value.toString()
    }

    fun pageLevel1(value: Any?) = put(Tags.GroupA.PAGE_LEVEL_1, value)
    fun pageLevel2(value: Any?) = put(Tags.GroupA.PAGE_LEVEL_2, value)
    fun pageLevel3(value: Any?) = put(Tags.GroupA.PAGE_LEVEL_3, value)
    fun pageLevel4(value: Any?) = put(Tags.GroupA.PAGE_LEVEL_4, value)
    fun pageName(value: Any?) = put(Tags.GroupA.PAGE_NAME, value)
    fun pageId(identifier: Identifier?) = put(Tags.GroupA.PAGE_ID, identifier?.let { "${it.type.name}:${it.value}" })
    fun identifier(identifier: Identifier?) = pageId(identifier)
    fun adPartner(partner: AdPartner?) = put(Tags.GroupB.AD_PARTNER, partner)
    fun eventCategory(category: EventCategory?) = put(Tags.GroupB.EVENT_CATEGORY, category)
    fun eventAction(action: EventAction?) = put("eventAction", action?.value)
    fun action(category: EventCategory?, action: EventAction?) = eventCategory(category).eventAction(action)
    fun eventLabel(label: String?) = put("eventLabel", label)
    fun eventLabel(identifier: IdentifierModel?) = eventLabel(identifier?.let { "${it.entityType}:${it.entityValue}" })
    fun szmCategory(category: SzmCategory?) = put("szmCategory", category?.code)
    fun variation(variation: String?) = put("variation", variation)
    fun position(position: Int?) = put("position", position)
    fun targetIdentifier(identifier: Identifier?) = put("targetIdentifier", identifier?.let { "${it.type.name}:${it.value}" })
    fun targetIdentifier(identifier: IdentifierModel?) = put("targetIdentifier", identifier?.let { "${it.entityType}:${it.entityValue}" })
    fun targetVideo(video: VideoTeaser?) = put("targetVideo", video?.headline)

    /**
     * Sends the event (or page impression) with its tags to Firebase Analytics and the journal.
     */
    fun track() {
        val bundle = Bundle()
        tags.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        FirebaseAnalytics.getInstance(F100Application.getInstance()).logEvent(type, bundle)
        Journal.logTracking(type, interactionMode == InteractionMode.INTERACTIVE, tags["eventLabel"]?.toString() ?: type, tags.toMap(), TrackingType.FIREBASE)
    }

    companion object {

        fun buildEvent(interactionMode: InteractionMode) = Tracking("ga_event", interactionMode)

        fun buildPageImpression() = Tracking("ga_page_impression", InteractionMode.NON_INTERACTIVE)

        /**
         * Methode um eine User Property an Firebase zu übergeben
         * Mögliche Properties werden unter [UserProperty] beschrieben
         * @param property User Property, wie in [UserProperty] beschrieben
         * @param value Wert der User Property
         */
        fun setFirebaseUserProperty(property: UserProperty, value: String) {
        // This uses the application instance, so it needs no caller context.
        var firebaseTracking=  FirebaseAnalytics.getInstance(F100Application.getInstance())
            firebaseTracking.setUserProperty(property.value,value)
            // The property is mirrored to the Journal as a one-entry map of name to value, tagged
            // as Firebase tracking.
            Journal.logTracking("UserProperty",false,property.value, mapOf(Pair(property.value,value)), TrackingType.FIREBASE)
        }
  }
}
