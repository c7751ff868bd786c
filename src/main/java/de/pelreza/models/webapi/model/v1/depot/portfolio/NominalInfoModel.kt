/*
 * Gson maps the VALUE and UNIT JSON keys onto two strings, both defaulting to empty.
 */
package de.pelreza.models.webapi.model.v1.depot.portfolio

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class NominalInfoModel : WebapiModel() {
    @SerializedName("VALUE")
    var value: String = ""

    @SerializedName("UNIT")
    var unit: String = ""
}
