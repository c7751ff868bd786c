/*
 * Gson-mapped data class holding a source depot and a target depot, each as an id and a name, plus
 * an integer stored under the key _ET.
 */
package de.pelreza.models.webapi.model.v1.depot.watchlist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, and keys missing
 * from the JSON keep the empty string or zero.
 */
data class CloneWatchlistModel(
    @SerializedName("_ET")
    val et: Int = 0,
    @SerializedName("SOURCE_DEPOT_ID")
    val sourceDepotId: String = "",
    @SerializedName("SOURCE_DEPOT_NAME")
    val sourceDepotName: String = "",
    @SerializedName("TARGET_DEPOT_ID")
    val targetDepotId: String = "",
    @SerializedName("TARGET_DEPOT_NAME")
    val targetDepotName: String = ""
)
