/*
 * Gson fills an IdentifierModel plus isin, name and wkn strings from JSON keys of the same names;
 * the defaults are a new IdentifierModel() and empty strings.
 */
package de.pelreza.model.trends.trending.buzz

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

data class Identifier(@SerializedName("identifier") val identifier: IdentifierModel = IdentifierModel(),
                      @SerializedName("isin") val isin: String = "",
                      @SerializedName("name") val name: String = "",
                      @SerializedName("wkn") val wkn: String = "")
