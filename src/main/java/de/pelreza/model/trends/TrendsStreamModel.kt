/*
 * Top-level Gson model: the JSON key "stream" fills the streams list, next to a disclaimer text.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName

data class TrendsStreamModel (
    @SerializedName("stream") val streams: List<Stream> = emptyList(),
    @SerializedName("disclaimer") val disclaimer: String = ""
)
