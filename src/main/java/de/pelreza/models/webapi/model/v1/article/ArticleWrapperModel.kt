/*
 * Gson wrapper whose ARTICLE key holds one article, which falls back to an empty ArticleModel when
 * missing.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class ArticleWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("ARTICLE") var article: ArticleModel = ArticleModel()
}
