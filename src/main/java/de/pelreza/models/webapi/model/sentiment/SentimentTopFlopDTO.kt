/*
 * Gson-mapped sentiment ranking response: lists of top and flop SentimentTopFlopModel entries,
 * plus the period and a vote total.
 */
package de.pelreza.models.webapi.model.sentiment

import com.google.gson.annotations.SerializedName

class SentimentTopFlopDTO {
    @SerializedName("tops")
    var tops: List<SentimentTopFlopModel>? = null

    @SerializedName("flops")
    var flops: List<SentimentTopFlopModel>? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    /**
     * Nullable like every field here, so a missing key stays null rather than zero.
     */
    @SerializedName("totalVotes")
    var totalVotes: Int? = null
}
