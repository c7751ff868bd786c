/*
 * A Gson-mapped reply to a lottery play, carrying the coupon code, both IDs and a validity flag.
 * validFrom and validTo are parsed by ShortDateDeserializer instead of Gson's default date
 * handling.
 */
package de.pelreza.model.game

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.pelreza.utils.gson.ShortDateDeserializer
import java.util.Date

data class PlayLotteryResponse(
    @SerializedName("codeCoupon") val codeCoupon: String? = null,
    @SerializedName("firebaseInstallationID") val firebaseInstallationID: String? = null,
    @SerializedName("cleverpushID") val cleverpushID: String? = null,
    @SerializedName("valid") val valid: Boolean = false,
    @JsonAdapter(ShortDateDeserializer::class)
    @SerializedName("validFrom") val validFrom: Date? = null,
    @JsonAdapter(ShortDateDeserializer::class)
    @SerializedName("validTo") val validTo: Date? = null,
)
