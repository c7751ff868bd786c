/*
 * Gson-mapped article content, held as a raw string together with a string that names its content
 * type.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class ArticleRawContentModel: WebapiModel() {
    @SerializedName("CONTENT") var content: String = ""
    @SerializedName("CONTENT_TYPE") var contentType: String = ""
}
