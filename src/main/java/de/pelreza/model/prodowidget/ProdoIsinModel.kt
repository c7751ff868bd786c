/*
 * Gson model listing ISIN strings read from the impactIsins key.
 */
package de.pelreza.model.prodowidget

import com.google.gson.annotations.SerializedName

data class ProdoIsinModel
(
    @SerializedName("impactIsins")
    val impactIsins: List<String>
)
