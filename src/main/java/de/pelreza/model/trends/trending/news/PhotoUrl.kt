/*
 * Describes one photo link and its width, filled from JSON keys.
 */
package de.pelreza.model.trends.trending.news

import com.google.gson.annotations.SerializedName

data class PhotoUrl(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("width")
    val width: Int = 0
)
