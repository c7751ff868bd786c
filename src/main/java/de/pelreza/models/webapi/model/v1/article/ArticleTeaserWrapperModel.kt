/*
 * Gson wrapper whose ARTICLE_TEASER key holds one teaser, which stays an empty ArticleTeaserModel
 * when the key is absent.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class ArticleTeaserWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("ARTICLE_TEASER") var articleTeaser: ArticleTeaserModel = ArticleTeaserModel()
}
