/*
 * A fixed set of push kinds. FcmPushMessage.pushType holds a raw string, not one of these values.
 */
package de.pelreza.model.fcm

enum class PushType {
    GENERAL, NEWS, LIMIT, BUZZ_ALARM, BERNECKER_BOERSENKOMPASS, DEBUG
}
