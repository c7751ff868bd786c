/*
 * Wraps one video together with its related video teasers, read from the VIDEO and RELATED_VIDEOS
 * JSON keys, and the list defaults to empty.
 */
package de.pelreza.models.webapi.model.v1.video

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class VideoWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("VIDEO")
    var video: VideoModel = VideoModel()

    @SerializedName("RELATED_VIDEOS")
    var relatedVideos: List<VideoTeaserModel> = emptyList()

}
