/*
 * Models a news item read by Gson from JSON: date, headline, source, customer, identifier and
 * tracking blocks, plus the same body parts an article carries. It reuses ArticleRelatedModel,
 * AuthorModel and ArticleRecommendationModel. Many keys match those of ArticleModelV2, but this
 * class extends WebapiModel rather than ArticleTeaserModel, so the shared fields are declared
 * again here. Keys mix upper snake case and camel case, and Gson matches them exactly.
 */
package de.pelreza.models.webapi.model.v2.identifier.news

import com.google.gson.annotations.SerializedName

import de.pelreza.models.commons.enums.NewsContentType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.CustomerModel
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel
import de.pelreza.models.webapi.model.v1.article.ArticleRawContentModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.models.webapi.model.v1.news.PartnerLabelModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.special.SpecialModel
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.ArticleRecommendationModel
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.ArticleRelatedModel
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.AuthorModel
import de.pelreza.models.webapi.model.v2.tracking.F100TrackingModels
import de.pelreza.models.webapi.model.v2.tracking.FolTrackingModels
import de.pelreza.models.webapi.model.v2.tracking.PartnerTrackingModels

/**
 * Gson writes these members by reflection, which unused-symbol checks don't see, so the
 * suppression keeps them from being flagged.
 */
@Suppress("unused")
class NewsModel : WebapiModel() {

    /**
     * The date arrives twice: as a Long under DATETIME_R and as a String under DATETIME. Nothing
     * here ties the two values together.
     */
    @SerializedName("DATETIME_R")
    var datetimeValue: Long? = null

    @SerializedName("DATETIME")
    var datetime: String? = null

    @SerializedName("HEADLINE")
    var headline: String? = null

    @SerializedName("KICKER")
    var kicker: String? = null

    @SerializedName("TEASER_PHOTO")
    var teaserPhoto: PhotoModel? = null

    @SerializedName("HEADLINE_OG")
    var headlineOg: String? = null

    @SerializedName("SOURCE_URL")
    var sourceUrl: String? = null

    @SerializedName("SOURCE_NAME")
    var sourceName: String? = null

    @SerializedName("SOURCE_ID")
    var sourceId: String? = null

    @SerializedName("CUSTOMER")
    var customer: CustomerModel? = null

    @SerializedName("CUSTOMER_PRESENTATION")
    var customerPresentation: CustomerPresentationModel? = null

    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel? = null

    @SerializedName("ESCENIC_ID")
    var escenicId: String? = null

    /**
     * If the JSON value matches no constant Gson knows for NewsContentType, Gson leaves this field
     * null.
     */
    @SerializedName("NEWS_CONTENT_TYPE")
    var newsContentType: NewsContentType? = null

    /**
     * Unlike most fields here, this one defaults to an empty string instead of null. Code reading
     * it gets a non-null String when the key is missing.
     */
    @SerializedName("VMS_ID")
    var vmsID: String = ""

    @SerializedName("folTracking")
    var folTrackingModels: FolTrackingModels? = null

    @SerializedName("f100Tracking")
    var f100TrackingModels: F100TrackingModels? = null

    @SerializedName("partnerTracking")
    var partnerTrackingModels: PartnerTrackingModels? = null

    @SerializedName("KEYWORDS")
    var keywords: String? = null

    @SerializedName("AD_MODEL")
    var advertisementModel: AdvertisementModel? = null

    @SerializedName("TITLE_TAG")
    var titleTag: String? = null

    @SerializedName("SPECIAL")
    var special: SpecialModel? = null

    @SerializedName("PLAIN_CONTENT")
    var plainContent: ArticleRawContentModel? = null

    @SerializedName("RELATED")
    var related: ArticleRelatedModel? = null

    @SerializedName("AUTHOR_LIST")
    var authorList: List<AuthorModel>? = null

    @SerializedName("RECOMMENDATION_LIST")
    var recommendationList: List<ArticleRecommendationModel>? = null

    @SerializedName("CONTENT_ITEM_LIST")
    var contentItemList: List<WebapiModel>? = null

    /**
     * As a non-null Boolean, this compiles to a primitive field. A missing key leaves it false,
     * and Gson skips a JSON null for primitives, so it stays false in that case too.
     */
    @SerializedName("noIndex")
    var isNoIndex: Boolean = false

    @SerializedName("partnerLabel")
    var partnerLabel: PartnerLabelModel? = null

    @SerializedName("redirectionUrl")
    var redirectionUrl: String? = null
}
