/*
 * Maps a tag whose JSON keys are upper-case onto TagLike, supplying name and description; Parceler
 * copies it field by field.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel(Parcel.Serialization.FIELD)
data class ExpertDetailTags(
    @SerializedName("CATEGORY_ID")
    val categoryId: Int = 0,

    @SerializedName("DESCRIPTION")
    override val description: String = "",

    @SerializedName("NAME")
    override val name: String = ""
) :
    TagLike
