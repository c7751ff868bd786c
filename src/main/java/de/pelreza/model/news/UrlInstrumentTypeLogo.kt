/*
 * Gson model holding one instrument-type logo URL, defaulting to empty.
 */
package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

data class UrlInstrumentTypeLogo
(
    @SerializedName("urlInstrumentTypeLogo")
    val urlInstrumentTypeLogo: String = ""
)
