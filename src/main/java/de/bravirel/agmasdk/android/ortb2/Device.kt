package de.bravirel.agmasdk.android.ortb2

import androidx.annotation.Keep

/**
 * The OpenRTB 2 device object of the events (see DeviceUtils.asOrtb2Device).
 */
@Keep
data class Device(
    val ua: String? = null,
    val lmt: Int? = null,
    val ifa: String? = null,
    val lang: String? = null,
    val make: String? = null,
    val model: String? = null,
    val os: String? = null,
    val osv: String? = null,
    val name: String? = null,
    val h: Int? = null,
    val w: Int? = null,
    val pxratio: Double? = null,
)
