/*
 * Holds a light and a dark colour string, each defaulting to empty, read by Gson and copied field
 * by field by Parceler.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel(Parcel.Serialization.FIELD)
data class ContentColorDTO(
    @SerializedName("light")
    val light: String = "",

    @SerializedName("dark")
    val dark: String = ""
)
