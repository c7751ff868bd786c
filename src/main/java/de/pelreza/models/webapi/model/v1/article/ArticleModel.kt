/*
 * Extends the teaser model into a full article with prices, charts, a special, an advertisement,
 * content items and plain content. Gson fills each of these from an upper-case key, and each
 * starts empty.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.AdvertisementModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v1.special.SpecialModel

class ArticleModel : ArticleTeaserModel() {

    @SerializedName("PRICE_LIST")
    var priceList: List<PriceModel> = emptyList()

    @SerializedName("CHART_LIST")
    var chartList: List<ChartModel> = emptyList()

    @SerializedName("SPECIAL")
    var special: SpecialModel = SpecialModel()

    @SerializedName("AD_MODEL")
    var advertisementModel: AdvertisementModel = AdvertisementModel()

    /**
     * Elements are declared only as WebapiModel, so deserialization alone decides whether
     * paragraph, link or chart subtypes appear here.
     */
    @SerializedName("CONTENT_ITEM_LIST")
    var contentItemList: List<WebapiModel> = emptyList()

    /**
     * Starts as an empty ArticleRawContentModel and stays that way if PLAIN_CONTENT is absent.
     */
    @SerializedName("PLAIN_CONTENT")
    var plainContent: ArticleRawContentModel = ArticleRawContentModel()
}
