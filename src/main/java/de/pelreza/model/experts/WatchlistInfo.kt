/*
 * Holds one watchlist record read by Gson, with each property bound to an upper-case JSON key
 * through SerializedName. Creation and update times arrive both as a number and as a string.
 * Identifier, metadata, stats, KPI entries and content tags are nested model types.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

import de.pelreza.model.news.Identifier

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call, leaving any key absent from the JSON at these defaults.
 */
data class WatchlistInfo(
    @SerializedName("DATETIME_CREATION") val datetimeCreation: Long = 0,
    @SerializedName("DATETIME_CREATION_ISO_DATE") val datetimeCreationIsoDate: String = "",
    @SerializedName("DATETIME_UPDATE") val datetimeUpdate: Long = 0,
    @SerializedName("DATETIME_UPDATE_ISO_DATE") val datetimeUpdateIsoDate: String = "",
    @SerializedName("ID_DEPOT") val depotId: String = "",
    @SerializedName("IDENTIFIER") val identifier: Identifier = Identifier(),
    @SerializedName("METADATA") val metadata: Metadata = Metadata(),
    @SerializedName("NAME") val name: String = "",
    @SerializedName("NUM_POSITIONS") val numPositions: Int = 0,
    @SerializedName("STATS") val stats: Stats = Stats(),
    @SerializedName("KPI") val kpi: java.util.ArrayList<KPI> = ArrayList(),
    @SerializedName("CONTENT_TAGS") val contentTags: java.util.ArrayList<TagDTO> = ArrayList()
)
