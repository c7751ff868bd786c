/*
 * One Gson-mapped stream of cards with its id, position, titles and tracking id.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName

/**
 * When built without those arguments, color defaults to the hex string #0288D1 and cards defaults
 * to an empty list.
 */
data class Stream (
    @SerializedName("cards") val cards: List<Card> = emptyList(),
    @SerializedName("id") val id: Int = 0,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("trackingId") val trackingId: String = "",
    @SerializedName("color") val color: String = "#0288D1"
)
