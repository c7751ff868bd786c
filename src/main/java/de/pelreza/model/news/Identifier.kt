package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * Identifier of a product: its type and value, as ApiModelUtils.openIntent takes them. The keys
 * are lower case in news and expert feeds and upper case in watchlist infos.
 */
data class Identifier(
    @SerializedName(value = "type", alternate = ["TYPE"])
    val type: String = "",
    @SerializedName(value = "value", alternate = ["VALUE"])
    val value: String = ""
)
