/*
 * Holds a video's URL and MIME type, mapped from the URL and MIME_TYPE JSON keys; both are empty
 * until set.
 */
package de.pelreza.models.webapi.model.v1.video

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class VideoUrlModel : WebapiModel() {

    @SerializedName("URL")
    var url: String = ""

    @SerializedName("MIME_TYPE")
    var mimeType: String = ""

}
