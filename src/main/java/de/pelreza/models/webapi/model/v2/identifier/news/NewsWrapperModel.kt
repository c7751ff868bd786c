package de.pelreza.models.webapi.model.v2.identifier.news

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

/**
 * Answer for a news identifier. news stays null when the NEWS key is absent.
 */
class NewsWrapperModel : AbstractWebapiWrapperModel() {
    @SerializedName("NEWS")
    var news: NewsModel? = null
}
