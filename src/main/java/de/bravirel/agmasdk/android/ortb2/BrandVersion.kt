package de.bravirel.agmasdk.android.ortb2

import androidx.annotation.Keep

/**
 * A browser or platform brand and its version parts (OpenRTB 2.6 user agent).
 */
@Keep
data class BrandVersion(
    val brand: String,
    val version: List<String>? = null,
)
