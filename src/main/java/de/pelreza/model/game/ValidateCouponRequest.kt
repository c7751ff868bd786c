/*
 * Gson request carrying a coupon code and two device identifiers under the annotated JSON names;
 * each field defaults to null.
 */
package de.pelreza.model.game

import com.google.gson.annotations.SerializedName

data class ValidateCouponRequest(
  @SerializedName("codeCoupon")
    val codeCoupon: String?=null,
  @SerializedName("firebaseInstallationID")
    val firebaseInstallationID: String?=null,
  @SerializedName("cleverpushID")
    val cleverpushID: String? =null
)
