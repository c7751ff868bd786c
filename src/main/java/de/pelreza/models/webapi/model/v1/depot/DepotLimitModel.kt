/*
 * Gson maps upper-case JSON keys onto this depot price limit. Every parameter has a default, which
 * lets the parcel wrapper build it with DepotLimitModel().
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class DepotLimitModel(
    @SerializedName("PRICE")
    var price: String = "",

    @SerializedName("DATETIME")
    var datetime: String = "",

    @SerializedName("TIMESTAMP")
    var timestamp: Long = 0,

    @SerializedName("IS_UPPER_LIMIT")
    var isUpperLimit: Boolean = false,

    @SerializedName("IS_LOWER_LIMIT")
    var isLowerLimit: Boolean = false
) : WebapiModel()
