/*
 * Describes the main product attached to a news summary, with nested sentiment, icon and
 * identifier objects.
 */
package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to the defaults, including freshly built nested objects.
 */
data class Product(
    @SerializedName("buzzSentiment")
    val buzzSentiment: BuzzSentiment = BuzzSentiment(),
    @SerializedName("icon")
    val icon: Icon = Icon(),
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
