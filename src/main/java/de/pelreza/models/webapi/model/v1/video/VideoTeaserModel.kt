/*
 * Holds one video teaser as decoded by Gson, with each @SerializedName mapping an upper-case JSON
 * key onto a property. Every property starts non-null, as an empty string, zero, an empty list or
 * a newly built nested model. VideoModel extends this class and VideoTeaserListWrapperModel holds
 * a list of it. VideoTeaserModel$$Parcelable reads and writes these properties by their names as
 * strings, so renaming one means changing those strings too.
 */
package de.pelreza.models.webapi.model.v1.video

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel

open class VideoTeaserModel : WebapiModel() {

    /**
     * Kept apart from the DATETIME string and parcelled as a primitive long.
     */
    @SerializedName("DATETIME_R")
    var datetimeValue: Long = 0L

    @SerializedName("DATETIME")
    var datetime: String = ""

    @SerializedName("HEADLINE")
    var headline: String = ""

    @SerializedName("TEASER_ABSTRACT")
    var teaserAbstract: String = ""

    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("SOURCE_NAME")
    var sourceName: String = ""

    @SerializedName("CATEGORY")
    var category: String = ""

    @SerializedName("TEASER_PHOTO")
    var teaserPhoto: PhotoModel = PhotoModel()

    @SerializedName("VIDEO_SOURCE")
    var videoSource: String = ""

    @SerializedName("VIDEO_URL_MP4")
    var videoUrlMp4: VideoUrlModel = VideoUrlModel()

    @SerializedName("VIDEO_URL_IFRAME")
    var videoUrlIframe: VideoUrlModel = VideoUrlModel()

    @SerializedName("AD_MODEL")
    var adModel: AdvertisementModel = AdvertisementModel()

    @SerializedName("URL_LIST")
    var urlList: List<UrlModel> = ArrayList()

    @SerializedName("CUSTOMER_PRESENTATION")
    var customerPresentation: CustomerPresentationModel = CustomerPresentationModel()
}
