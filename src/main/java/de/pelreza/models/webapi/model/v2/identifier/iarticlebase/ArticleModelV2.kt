/*
 * Holds the full article payload Gson reads from JSON through the @SerializedName keys. It extends
 * ArticleTeaserModel, so teaser fields and these detail fields come from one JSON object. Nested
 * models for related content, authors, recommendations, charts and ads are filled recursively. Any
 * key missing from the JSON leaves its field null.
 */
package de.pelreza.models.webapi.model.v2.identifier.iarticlebase

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.article.ArticleRawContentModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v1.special.SpecialModel
import de.pelreza.models.webapi.model.v2.tracking.F100TrackingModels

/**
 * Gson also binds inherited fields, and it rejects a class whose key repeats one from a
 * superclass. A new key here must therefore differ from every key in ArticleTeaserModel.
 */
class ArticleModelV2 : ArticleTeaserModel() {

    @SerializedName("HEADLINE_OG")
    var headlineOg: String? = null

    @SerializedName("f100Tracking")
    var f100TrackingModels: F100TrackingModels? = null

    @SerializedName("TITLE_TAG")
    var titleTag: String? = null

    @SerializedName("SPECIAL")
    var special: SpecialModel? = null

    @SerializedName("PLAIN_CONTENT")
    var plainContent: ArticleRawContentModel? = null

    @SerializedName("KEYWORDS")
    var keywords: String? = null

    @SerializedName("RELATED")
    var related: ArticleRelatedModel? = null

    @SerializedName("AUTHOR_LIST")
    var authorList: List<AuthorModel>? = null

    @SerializedName("RECOMMENDATION_LIST")
    var recommendationList: List<ArticleRecommendationModel>? = null

    @SerializedName("CHART_LIST")
    var chartList: List<ChartModel>? = null

    @SerializedName("AD_MODEL")
    var advertisementModel: AdvertisementModel? = null

    @SerializedName("CONTENT_ITEM_LIST")
    var contentItemList: List<WebapiModel>? = null

    @SerializedName("redirectionUrl")
    var redirectionUrl: String? = null
}
