/*
 * Gson-mapped sharing settings: whether sharing is enabled, plus a text and an image string.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareModel (
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("text") val text: String = "",
    @SerializedName("image") val image: String = ""
) : Serializable
