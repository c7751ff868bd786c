/*
 * Carries app links for each platform, each read from the same-named key and null when absent.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName

class FolAppLinks {

    @SerializedName("iphoneAppLink")
    var iphoneAppLink: String? = null

    @SerializedName("ipadAppLink")
    var ipadAppLink: String? = null

    @SerializedName("androidAppLink")
    var androidAppLink: String? = null

}
