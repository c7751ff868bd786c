/*
 * Gson-mapped depot position that adds an identifier type and an identifier value, both defaulting
 * to empty strings.
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName

class DepotSeparatorModel : DepotPositionModel() {
    @SerializedName("DEPOT_IDENTIFIER_TYPE")
    var depotIdentifierType: String = ""

    @SerializedName("DEPOT_IDENTIFIER_VALUE")
    var depotIdentifierValue: String = ""
}
