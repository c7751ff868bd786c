package de.pelreza.model.news

import com.google.gson.annotations.SerializedName

/**
 * Model for buzz and sentiment values of a news.
 */
data class BuzzSentiment constructor(
    @SerializedName("buzz")
    val buzz: Double = 0.0,
    @SerializedName("buzzLabel")
    val buzzLabel: String = "",
    @SerializedName("sentiment")
    val sentiment: Int = 0,
    @SerializedName("sentimentLabel")
    val sentimentLabel: String = ""
)
