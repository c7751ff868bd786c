package de.pelreza.models.webapi.model

import com.google.gson.annotations.SerializedName

/**
 * Button of an info card: its text and the URL it opens. Without a url the button dismisses the
 * card.
 */
class CallToActionModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("url")
    var url: String? = null
}
