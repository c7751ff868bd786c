/*
 * Gson maps a timestamp and the "titles" array into BuzzModelItem entries; the defaults are zero
 * and an empty list.
 */
package de.pelreza.model.trends.trending.buzz

import com.google.gson.annotations.SerializedName

data class BuzzModel(@SerializedName("timestamp") val timestamp: Int = 0,
                     @SerializedName("titles") val buzzModelItems: List<BuzzModelItem> = emptyList())
