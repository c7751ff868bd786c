package de.pelreza.models.webapi.model.v2.identifier.iarticlebase

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

/**
 * Content item of an article that embeds a web page; src is the page's URL.
 */
class IframeModel : WebapiModel() {
    @SerializedName("SRC")
    var src: String? = null
}
