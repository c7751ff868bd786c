/*
 * Gson-mapped paragraph of article text; the class is open, so other models can extend it.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

open class ArticleParagraphModel : WebapiModel() {
    @SerializedName("TEXT") var text: String = ""
}
