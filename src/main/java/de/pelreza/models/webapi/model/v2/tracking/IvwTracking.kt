/*
 * Keeps two strings, offerIdentifier and pageCode, filled by Gson from the keys of the same names.
 */
package de.pelreza.models.webapi.model.v2.tracking

import com.google.gson.annotations.SerializedName

class IvwTracking {

    @SerializedName("offerIdentifier")
    var offerIdentifier: String? = null

    @SerializedName("pageCode")
    var pageCode: String? = null
}
