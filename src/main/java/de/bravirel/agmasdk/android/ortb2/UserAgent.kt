/*
 * Structured user-agent data in the shape of the OpenRTB UserAgent object; every field is nullable
 * and defaults to null.
 */
package de.bravirel.agmasdk.android.ortb2

import androidx.annotation.Keep

@Keep
data class UserAgent(
    var browsers: List<BrandVersion>?=null,
    var platform: BrandVersion?=null,
    var mobile: Int?=null,
    var architecture: String?=null,
    var bitness: String?=null,
    var model: String?=null,
    var source: Int?=null,
    var ext: Map<String, Any?>?=null
)
