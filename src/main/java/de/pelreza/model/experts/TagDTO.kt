/*
 * Gson tag model with nullable enum name and type plus a color object.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class TagDTO(
    @SerializedName("name")
    val name: TagEnum? = null,
    @SerializedName("type")
    val type: TagTypeEnum? = null,
    @SerializedName("color")
    val color: ContentColorDTO = ContentColorDTO()
)
