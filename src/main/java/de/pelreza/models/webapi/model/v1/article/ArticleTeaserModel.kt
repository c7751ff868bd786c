/*
 * Maps one article teaser from the JSON web API through Gson's @SerializedName keys.
 * ArticleTeaserModel$$Parcelable writes and reads these fields by name, so renaming a property
 * here breaks parceling. Identity is reduced to sourceUrl, so equal teasers collapse in sets and
 * maps.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.commons.enums.NewsContentType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.CustomerModel
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.video.VideoUrlModel

open class ArticleTeaserModel : WebapiModel() {

    @SerializedName("CTF_IDENTIFIER_VALUE") var ctfIdentifierValue: String? = null
    /**
     * Stays null when the key is absent, which the parcel helper encodes with its -1 marker.
     */
    @SerializedName("DATETIME_R") var datetimeValue: Long? = null
    @SerializedName("IS_CTF") var isCtf = false
    @SerializedName("IS_PERSONALIZED") var isPersonalized = false
    @SerializedName("IS_SHOW_FULL_TEXT") var isShowFullText = false
    @SerializedName("NEWS_CONTENT_TYPE") var newsContentType: NewsContentType? = null

    /**
     * Text fields default to empty strings, so a key missing from the JSON leaves them empty
     * rather than null.
     */
    @SerializedName("KICKER") var kicker: String = ""
    @SerializedName("HEADLINE") var headline: String = ""
    @SerializedName("DATETIME") var datetime: String = ""
    @SerializedName("SOURCE_NAME") var sourceName: String = ""
    @SerializedName("SOURCE_ID") var sourceId: String = ""
    @SerializedName("TEASER_ABSTRACT") var teaserAbstract: String = ""
    @SerializedName("SOURCE_URL") var sourceUrl: String = ""

    /**
     * Nested models default to fresh empty instances, so callers reading a teaser without these
     * keys still get an object.
     */
    @SerializedName("CUSTOMER") var customer: CustomerModel = CustomerModel()
    @SerializedName("CUSTOMER_PRESENTATION") var customerPresentation: CustomerPresentationModel = CustomerPresentationModel()
    @SerializedName("TEASER_PHOTO") var teaserPhoto: PhotoModel = PhotoModel()
    @SerializedName("URL_LIST") var urlList: List<UrlModel> = ArrayList()
    @SerializedName("IDENTIFIER") var identifier: IdentifierModel = IdentifierModel()
    @SerializedName("VIDEO_URL_MP4") var videoUrlMp4: VideoUrlModel = VideoUrlModel()
    @SerializedName("VMS_ID") var vmsID: String = ""

    // Two teasers are considered equal when they point to the same source URL
    override fun equals(other: Any?): Boolean =
            when {
                other !is ArticleTeaserModel -> false
                other === this -> true
                other.sourceUrl == sourceUrl -> true
                else -> false
            }

    /**
     * Hashes only sourceUrl, matching equals: two teasers with different headlines but the same
     * sourceUrl produce the same hash and are equal.
     */
    override fun hashCode(): Int = sourceUrl.hashCode()

}
