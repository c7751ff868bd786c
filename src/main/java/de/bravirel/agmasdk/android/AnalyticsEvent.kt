/*
 * One analytics event record with consent string, identifiers, event code, batch id, optional app,
 * device and user data, and a creation timestamp.
 */
package de.bravirel.agmasdk.android

import androidx.annotation.Keep
import de.bravirel.agmasdk.android.ortb2.App
import de.bravirel.agmasdk.android.ortb2.Device
import de.bravirel.agmasdk.android.ortb2.User

@Keep
data class AnalyticsEvent(
    val consent: String?,
    val id: String,
    val agmaDeviceId: String?,
    val code: String,
    val batchId: String,
    val app: App?,
    val device: Device?,
    val user: User?,
    val createdAt: String,
)
