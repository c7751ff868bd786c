/*
 * Extends the paragraph model with a headline that Gson reads from HEADLINE.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

class ArticleConclusionModel : ArticleParagraphModel() {

    @SerializedName("HEADLINE")
    var headline: String = ""
}
