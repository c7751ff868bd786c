/*
 * Groups related content for an article or news item: a mixed teaser list, a price list and one
 * special teaser. Each is null when its key is missing from the JSON.
 */
package de.pelreza.models.webapi.model.v2.identifier.iarticlebase

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel

class ArticleRelatedModel : WebapiModel() {
    @SerializedName("MIXED_TEASER_LIST")
    var mixedTeaserList: List<ArticleTeaserModel>? = null

    @SerializedName("PRICE_LIST")
    var priceList: List<PriceModel>? = null

    @SerializedName("SPECIAL_TEASER")
    var specialTeaser: SpecialTeaserModel? = null
}
