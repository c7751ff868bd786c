/*
 * Extends the paragraph model with the quote's author, read from AUTHOR.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

class ArticleQuoteModel : ArticleParagraphModel() {

    @SerializedName("AUTHOR")
    var author: String = ""
}
