/*
 * Wraps a response whose VIDEO key holds a video, which Gson reads into the same NewsModel shape
 * as news.
 */
package de.pelreza.models.webapi.model.v2.identifier.news

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class VideoNewsWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("VIDEO")
    var video: NewsModel? = null
}
