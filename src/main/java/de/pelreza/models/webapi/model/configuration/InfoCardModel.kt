/*
 * Holds one info card as mutable Gson-annotated fields. These cover an id, header colour, logo,
 * title and text, a target URL, a card type and an optional call-to-action, plus product and
 * issuer lists that decide where the card is shown.
 */
package de.pelreza.models.webapi.model.configuration

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.CallToActionModel

class InfoCardModel
{
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("headerColorCode")
    var headerColorCode: String? = null
    @SerializedName("logoUrl")
    var logoUrl: String? = null
    // Gson leaves this null when the JSON value matches no InfoCardType constant.
    @SerializedName("type")
    var type: InfoCardType? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("text")
    var text: String? = null
    @SerializedName("targetUrl")
    var targetUrl: String? = null
    @SerializedName("showForProducts")
    var showForProducts: List<String>? = null
    @SerializedName("showForIssuers")
    var showForIssuers: List<String>? = null
    @SerializedName("cta")
    var cta: CallToActionModel? = null
}
