/*
 * Bundles the ivwTracking and googleTracking objects; Gson leaves either one null when its key is
 * absent.
 */
package de.pelreza.models.webapi.model.v2.tracking

import com.google.gson.annotations.SerializedName

class PartnerTrackingModels {

    @SerializedName("ivwTracking")
    var ivwTracking: IvwTracking? = null

    @SerializedName("googleTracking")
    var googleTracking: GoogleTracking? = null
}
