/*
 * Gson-mapped prediction response holding a timestamp, two text fields and a list of Title
 * entries, each entry carrying its own prices and outcome.
 */
package de.pelreza.model.trends.trending.stockpulseki

import com.google.gson.annotations.SerializedName

data class StockpulseKIModel(
    @SerializedName("predictionDatetimeDescription")
    val predictionDatetimeDescription: String = "",
    @SerializedName("timestamp")
    val timestamp: Int = 0,
    @SerializedName("titles")
    val titles: List<Title> = listOf(),
    @SerializedName("previousPredictionApi")
    val previousPredictionApi: String = ""
)
