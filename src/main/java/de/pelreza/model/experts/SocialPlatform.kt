/*
 * Describes a profile's social link and its platform type. Defaults of -1 and empty strings allow
 * the no-argument construction that the parcel readers use.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class SocialPlatform(
    @SerializedName("ID")
    val id: Int = -1,
    @SerializedName("PLATFORM")
    val type: Type = Type(),
    @SerializedName("URL")
    val url: String = ""
) {
    data class Type(
        @SerializedName("TYPE")
        val type: String = "",
        @SerializedName("ID")
        val id: Int = -1,
        @SerializedName("NAME")
        val name: String = ""
    )
}
