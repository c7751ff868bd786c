/*
 * Extends the video teaser with a CONTENT_ITEM_LIST of WebapiModel entries that Gson fills, left
 * as an empty list when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.video

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class VideoModel : VideoTeaserModel() {

    @SerializedName("CONTENT_ITEM_LIST")
    var contentItemList: List<WebapiModel> = emptyList()
}
