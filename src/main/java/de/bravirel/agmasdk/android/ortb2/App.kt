package de.bravirel.agmasdk.android.ortb2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The OpenRTB 2 app object of the events.
 */
@Keep
data class App(
    val id: String? = null,
    val name: String? = null,
    @SerializedName("bundle") val siteBundle: String? = null,
    val domain: String? = null,
    @SerializedName("storeurl") val storeUrl: String? = null,
    val cat: List<String>? = null,
    @SerializedName("sectioncat") val sectionCat: List<String>? = null,
    @SerializedName("pagecat") val pageCat: List<String>? = null,
    val ver: String? = null,
    @SerializedName("privacypolicy") val privacyPolicy: Int? = null,
    val paid: Int? = null,
    val keywords: String? = null,
    val ext: Map<String, Any?>? = null,
)
