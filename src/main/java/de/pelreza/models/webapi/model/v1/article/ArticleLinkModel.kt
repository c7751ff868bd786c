/*
 * Models a link inside an article, with Gson mapping each field from its upper-case key.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.UrlModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel

/**
 * Open so that subtypes such as ArticleButtonModel inherit these fields and serialized names
 * unchanged.
 */
open class ArticleLinkModel : WebapiModel() {

    @SerializedName("IS_INTERNAL")
    var isInternal: Boolean = false

    @SerializedName("LINK_TARGET")
    var linkTarget: String = ""

    @SerializedName("TEXT")
    var text: String = ""

    @SerializedName("LINK_TYPE")
    var linkType: String = ""

    @SerializedName("URL_LIST")
    var urlList: List<UrlModel> = emptyList()

    /**
     * Defaults to an empty IdentifierModel, so callers need no null check when the key is missing.
     */
    @SerializedName("IDENTIFIER")
    var identifier: IdentifierModel = IdentifierModel()

    @SerializedName("CODE_CAMPAIGN")
    var codeCampaign: String = ""
}
