/*
 * Holds job fields and a free-form tealium map read by Gson. When this map is read into
 * Map<String, Any>, Gson's default rules turn JSON numbers into Double and nested objects into
 * maps.
 */
package de.pelreza.models.webapi.model.v2.tracking

import com.google.gson.annotations.SerializedName

class F100TrackingModels {

    @SerializedName("job")
    var job: String? = null

    @SerializedName("jobGroup")
    var jobGroup: String? = null

    @SerializedName("jobId")
    var jobId: String? = null

    @SerializedName("tealium")
    var tealium: Map<String, Any>? = null
}
