/*
 * Gson-mapped web API model of a depot position: an order key and a notation id that default to
 * empty strings, plus an optional position id.
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

open class DepotPositionModel : WebapiModel() {
    @SerializedName("ORDER_KEY")
    var orderKey: String = ""
    @SerializedName("ID_POSITION")
    var idPosition: Int? = null
    @SerializedName("ID_NOTATION")
    var idNotation: String = ""
}
