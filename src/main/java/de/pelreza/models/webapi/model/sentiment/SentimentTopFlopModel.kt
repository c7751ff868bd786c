/*
 * One ranked entry in a sentiment top or flop list, read by Gson, tying an instrument and a
 * product to its vote figures.
 */
package de.pelreza.models.webapi.model.sentiment

import com.google.gson.annotations.SerializedName
import de.pelreza.model.trends.Product
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class SentimentTopFlopModel {
    @SerializedName("instrumentModel")
    var instrumentModel: InstrumentModel? = null

    /**
     * Starts as a new Product, so it is non-null unless the JSON supplies a value.
     */
    @SerializedName("product")
    var product: Product = Product()

    @SerializedName("percentage")
    var percentage: Double? = null

    /**
     * Nullable, so a missing count stays distinct from zero votes.
     */
    @SerializedName("votes")
    var votes: Int? = null

    @SerializedName("totalVotes")
    var totalVotes: Int? = null
}
