/*
 * Response wrapper that carries a list of article teasers read from the ARTICLE_TEASER_LIST key.
 */
package de.pelreza.models.webapi.model.v1.news

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel

class ArticleTeaserListWrapperModel: AbstractWebapiWrapperModel(){

    /**
     * Starts as an empty list rather than null, and is a var so it can be reassigned after
     * construction.
     */
    @SerializedName("ARTICLE_TEASER_LIST")
    var articleTeaserList: List<ArticleTeaserModel> = emptyList()
}
