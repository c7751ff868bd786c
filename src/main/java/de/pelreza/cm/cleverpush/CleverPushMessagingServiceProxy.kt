package de.pelreza.cm.cleverpush

import com.cleverpush.service.CleverPushFcmListenerService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.pelreza.fcm.FcmMessagingService
import java.lang.reflect.Field

/**
 * Forwards each new token and incoming message to every service in the list, in list order.
 */
class CleverPushMessagingServiceProxy : FirebaseMessagingService() {

    /**
     * These instances are constructed directly, not started by the system, so they have no context
     * until injectContext sets one.
     */
    private val MESSAGING_SERVICES = listOf(
        CleverPushFcmListenerService(),
        FcmMessagingService()
    )

    override fun onNewToken(token: String) {
        MESSAGING_SERVICES.forEach { messagingService ->
            this.injectContext(messagingService)
            // Still called when injectContext returned false for this service.
            messagingService.onNewToken(token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MESSAGING_SERVICES.forEach { messagingService ->
            this.injectContext(messagingService)
            messagingService.onMessageReceived(remoteMessage)
        }
    }

    private fun injectContext(
        firebaseMessagingService: FirebaseMessagingService
    ) : Boolean {
        // finding the field which stores the context:
        var baseField: Field? = null
        //first try the easy way:
        try {
            // getDeclaredField sees only fields declared on this exact class, not inherited ones,
            // hence the superclass walk below.
            baseField = firebaseMessagingService.javaClass.getDeclaredField("mBase")
        } catch (e: NoSuchFieldException) {
            //ignore
        }

        // if mBase was not found, walk the class hierarchy:
        var currentClass: Class<*>? = firebaseMessagingService.javaClass.superclass
        while (baseField == null && currentClass != null) {
            try {
                baseField = currentClass.getDeclaredField("mBase")
            } catch (e: NoSuchFieldException) {
                currentClass = currentClass.superclass
            }
        }

        // if we have the field, we can set the value:
        if (baseField == null) {
            // base field was not found
            return false
        }

        // the field is not public, so it has to be made accessible first:
        baseField.isAccessible = true
        try {
            // point the base context of the wrapped service at this proxy
            baseField[firebaseMessagingService] = this
            return true
        } catch (e: IllegalAccessException) {
            return false
        }
    }
}
