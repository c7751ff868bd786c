/*
 * Declares the Gson-mapped webshop plan, with price amount, currency, billing interval, trial
 * days, flags and a teaser photo. Each property is filled from the JSON key in its SerializedName,
 * so changing a key string stops that property being filled. Absent keys leave the nullable
 * properties null and the Boolean flags false.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel

class WebshopPlanModel : WebapiModel() {

    @SerializedName("AMOUNT")
    var amount : Long? = null

    @SerializedName("COLOR_CODE")
    var colorCode : String? = null

    @SerializedName("ISO_CURRENCY")
    var currency : String? = null

    @SerializedName("INTERVAL_COUNT")
    var intervalCount : Long? = null

    @SerializedName("IS_ACTIVE")
    var isActive : Boolean = false

    @SerializedName("IS_DEFAULT")
    var isDefaultPlan : Boolean = false

    /**
     * This key is camelCase while the others are upper case, and the match is exact, so its
     * spelling has to stay as it is.
     */
    @SerializedName("hideWithoutSubscription")
    var isHideWithoutSubscription : Boolean = false

    @SerializedName("IS_LIVE_MODE")
    var isLiveMode : Boolean = false

    @SerializedName("TAG_LIST")
    var tagList : List<String>? = null

    @SerializedName("INTERVAL")
    var interval : String? = null

    @SerializedName("PRODUCT_CODE")
    var productCode : String? = null

    @SerializedName("TEASER_PHOTO")
    var teaserImage : PhotoModel? = null

    @SerializedName("TEASER_TEXT")
    var teaserText : String? = null

    @SerializedName("TRIAL_PERIOD_DAYS")
    var trialPeriodDays : Long? = null

    @SerializedName("ID")
    var id : String? = null

    @SerializedName("NAME")
    var name : String? = null
}
