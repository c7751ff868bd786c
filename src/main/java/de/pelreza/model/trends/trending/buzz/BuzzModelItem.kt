package de.pelreza.model.trends.trending.buzz

import com.google.gson.annotations.SerializedName
import de.pelreza.model.trends.Product

/**
 * sentiment and sentimentYesterday default to null and are nullable, so a missing reading stays
 * null rather than 0. product is likewise null when absent.
 */
data class BuzzModelItem(@SerializedName("buzz") val buzz: Double = 0.0,
                         @SerializedName("buzzLabel") val buzzLabel: String = "",
                         @SerializedName("identifiers") val identifiers: List<Identifier> = emptyList(),
                         @SerializedName("sentiment") val sentiment: Int? = null,
                         @SerializedName("sentimentYesterday") val sentimentYesterday: Int? = null,
                         @SerializedName("stockpulseId") val stockpulseId: Int = 0,
                         @SerializedName("stockpulseTitleName") val stockpulseTitleName: String = "",
                         @SerializedName("product") val product: Product? = null)
