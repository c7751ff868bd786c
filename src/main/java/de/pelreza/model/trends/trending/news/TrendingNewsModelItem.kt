/*
 * Holds one trending news entry read from JSON: tracking action, identifier, kicker, title,
 * source, link, a list of photo links with widths, a total count and the isCtf flag with its
 * ctfIdentifierValue.
 */
package de.pelreza.model.trends.trending.news

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Each field has a default (empty string, empty list, UNKNOWN, false or zero), so a key missing
 * from the JSON leaves that default; dateTime stays a raw string here.
 */
data class TrendingNewsModelItem(
    @SerializedName("action")
    val action: TrendingTrackAction = TrendingTrackAction.UNKNOWN,
    @SerializedName("dateTime")
    val dateTime: String = "",
    @SerializedName("identifier")
    val identifier: IdentifierModel = IdentifierModel(),
    @SerializedName("kicker")
    val kicker: String = "",
    @SerializedName("photoUrl")
    val photoUrl: List<PhotoUrl> = emptyList(),
    @SerializedName("sourceName")
    val sourceName: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("newsUrl")
    val newsUrl: String= "",
    @SerializedName("isCtf")
    val isCtf: Boolean = false,
    @SerializedName("ctfIdentifierValue")
    val ctfIdentifierValue: String = ""
)
