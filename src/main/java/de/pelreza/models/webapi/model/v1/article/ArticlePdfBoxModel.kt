/*
 * Adds an image, a headline and a button to the paragraph model. The button has a color, a text, a
 * target URL and a target, all read by Gson.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.v1.photo.PhotoModel

class ArticlePdfBoxModel : ArticleParagraphModel() {

    @SerializedName("IMAGE")
    var image: PhotoModel = PhotoModel()

    /**
     * Kept as a raw hex string; no parsing or validation happens here.
     */
    @SerializedName("BUTTON_COLOR_HEX")
    var buttonColorHex: String = ""

    @SerializedName("BUTTON_TEXT")
    var buttonText: String = ""

    @SerializedName("TARGET_URL")
    var targetUrl: String = ""

    @SerializedName("HEADLINE")
    var headline: String = ""

    @SerializedName("TARGET")
    var target: String = ""
}
