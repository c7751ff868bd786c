/*
 * Gson model for view and download counts, both defaulting to zero.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("VIEWS")
    val views: Int = 0,
    @SerializedName("DOWNLOADS")
    val downloads: Int = 0
)
