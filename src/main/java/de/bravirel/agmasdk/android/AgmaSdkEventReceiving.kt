/*
 * Receiver contract for triggering an event with optional app and user details.
 */
package de.bravirel.agmasdk.android

import de.bravirel.agmasdk.android.ortb2.App
import de.bravirel.agmasdk.android.ortb2.User

interface AgmaSdkEventReceiving {
    fun triggerEvent(
        app: App? = null,
        user: User? = null,
    )
}
