/*
 * Describes paging for an article. The page count and current page stay null when absent, while
 * prev and next default to empty identifiers.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

class ArticlePaginationModel : WebapiModel() {

    @SerializedName("COUNT_PAGES")
    var count: Int? = null

    @SerializedName("CURRENT_PAGE")
    var current: Int? = null

    @SerializedName("PREV")
    var prev: IdentifierModel = IdentifierModel()

    @SerializedName("NEXT")
    var next: IdentifierModel = IdentifierModel()
}
