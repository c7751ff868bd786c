/*
 * Describes a product linked to a news summary besides its main one, mapped field by field from
 * JSON.
 */
package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * Its icon uses a different type than the main product's icon.
 */
data class RelatedProduct(
    @SerializedName("icon")
    val icon: UrlInstrumentTypeLogo = UrlInstrumentTypeLogo(),
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("identifier")
    val identifier: Identifier = Identifier(),
    @SerializedName("isin")
    val isin: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("wkn")
    val wkn: String = ""
)
