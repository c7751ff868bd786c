/*
 * Holds a Gson-decoded VIDEO_TEASER_LIST of VideoTeaserModel entries on top of
 * AbstractWebapiWrapperModel, starting as an empty list.
 */
package de.pelreza.models.webapi.model.v1.video

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class VideoTeaserListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("VIDEO_TEASER_LIST")
    var videoTeaserList: List<VideoTeaserModel> = emptyList()
}
