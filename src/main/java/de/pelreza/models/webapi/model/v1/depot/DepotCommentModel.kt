/*
 * Adds a depot identifier type and value plus comment text to DepotPositionModel, each defaulting
 * to an empty string for Gson.
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName

class DepotCommentModel : DepotPositionModel() {

    @SerializedName("DEPOT_IDENTIFIER_TYPE")
    var depotIdentifierType: String = ""

    @SerializedName("DEPOT_IDENTIFIER_VALUE")
    var depotIdentifierValue: String = ""

    @SerializedName("TEXT")
    var text: String = ""
}
