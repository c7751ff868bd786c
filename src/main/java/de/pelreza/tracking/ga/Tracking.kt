package de.pelreza.tracking.ga

import com.google.firebase.analytics.FirebaseAnalytics

import de.pelreza.F100Application
import de.pelreza.model.geek.TrackingType
import de.pelreza.tracking.firebase.UserProperty
import de.pelreza.utils.Journal

/**
 *  Auxiliary class for tracking events
 *  Can be expanded
 */
class Tracking {

    companion object {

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
