/*
 * Request payload pairing an id with app, device and user objects; all four are non-null.
 */
package de.bravirel.agmasdk.android.prebid

import androidx.annotation.Keep

import de.bravirel.agmasdk.android.ortb2.App
import de.bravirel.agmasdk.android.ortb2.Device
import de.bravirel.agmasdk.android.ortb2.User

@Keep
data class PrebidSdkRequest(
    val id: String,
    val app: App,
    val device: Device,
    val user: User
)
