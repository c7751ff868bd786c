/*
 * Holds one buzz alarm as mapped by Gson from JSON keys of the same names. Each time is kept
 * twice, as an Int and as an ISO date string. Every property has a default, so absent keys keep
 * zero, empty or default values.
 */
package de.pelreza.models.webapi.model.v1.buzz.alarms

import com.google.gson.annotations.SerializedName
import de.pelreza.model.trends.Product
import de.pelreza.model.trends.trending.buzz.Identifier

/**
 * isExpired is stored as read and is not derived from expiresAt, so the two can disagree.
 */
data class Alarm (
    @SerializedName("buzz") val buzz: Double = 0.0,
    @SerializedName("buzzLabel") val buzzLabel: String = "",
    @SerializedName("expiresAt") val expiresAt: Int = 0,
    @SerializedName("expiresAtISODate") val expiresAtISODate: String = "",
    @SerializedName("updatedAt") val updatedAt: Int = 0,
    @SerializedName("updatedAtISODate") val updatedAtISODate: String = "",
    @SerializedName("identifiers") val identifiers: List<Identifier> = emptyList(),
    @SerializedName("isExpired") val isExpired: Boolean = false,
    @SerializedName("sentiment") val sentiment: Int = 0,
    @SerializedName("stockpulseId") val stockpulseId: Int = 0,
    @SerializedName("stockpulseTitleName") val stockpulseTitleName: String = "",
    @SerializedName("product") val product: Product = Product()
)
