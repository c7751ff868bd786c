/*
 * Wraps a response whose ARTICLE key holds the article, which Gson reads into ArticleModelV2.
 */
package de.pelreza.models.webapi.model.v2.identifier.iarticlebase

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class ArticleWrapperModelV2 : AbstractWebapiWrapperModel() {
    @SerializedName("ARTICLE")
    var article: ArticleModelV2? = null
}
