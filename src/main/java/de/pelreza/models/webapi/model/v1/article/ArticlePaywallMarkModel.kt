/*
 * Gson-mapped paywall marker in an article, with a headline, body text and one button's title and
 * target URL.
 */
package de.pelreza.models.webapi.model.v1.article

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class ArticlePaywallMarkModel : WebapiModel() {
    /**
     * Each field defaults to an empty string when its key is absent.
     */
    @SerializedName("HEADLINE") var headline: String = ""
    @SerializedName("TEXT") var text: String = ""
    @SerializedName("BUTTON_TITLE") var buttonTitle: String = ""
    @SerializedName("BUTTON_URL") var buttonUrl: String = ""
}
