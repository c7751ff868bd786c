/*
 * Holds one named integer KPI; Gson accepts upper- or lowercase keys for both fields.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class KPI(
  @SerializedName(value = "NAME", alternate = ["name"]) val name: String = "",
  @SerializedName(value = "VALUE", alternate = ["value"]) val value: Int = 0
)
