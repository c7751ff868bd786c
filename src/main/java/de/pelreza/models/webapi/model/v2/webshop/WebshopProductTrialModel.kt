/*
 * Holds the Gson-mapped trial window of a webshop product, with its active flag and product code.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel

class WebshopProductTrialModel : WebapiModel() {

    @SerializedName("DATETIME_END")
    var datetimeEnd: String? = null

    /**
     * Each bound arrives twice, as text and as a number under the _R key, and nothing here keeps
     * the two in agreement.
     */
    @SerializedName("DATETIME_END_R")
    var datetimeEndValue: Long? = null

    @SerializedName("DATETIME_START")
    var datetimeStart: String? = null

    @SerializedName("DATETIME_START_R")
    var datetimeStartValue: Long? = null

    @SerializedName("IS_ACTIVE")
    var isActive: Boolean = false

    @SerializedName("PRODUCT_CODE")
    var productCode: String? = null
}
