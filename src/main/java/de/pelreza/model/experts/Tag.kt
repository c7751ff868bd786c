/*
 * Gson tag model with id, name and description, exposed through TagLike.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("description")
    override val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    override val name: String = ""
) : TagLike
