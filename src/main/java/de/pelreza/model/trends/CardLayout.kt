/*
 * Lists the layouts a card can use; each SerializedName equals the constant's own name, so Gson
 * maps JSON strings one to one.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName

enum class CardLayout(private val value: String) {
  @SerializedName("COVER")
  COVER("COVER"),

  @SerializedName("DYNAMIC_LISTING_1")
  DYNAMIC_LISTING_1("DYNAMIC_LISTING_1"),

  @SerializedName("DYNAMIC_LISTING_3")
  DYNAMIC_LISTING_3("DYNAMIC_LISTING_3"),

  @SerializedName("AUTOPLAYED_VIDEO")
  AUTOPLAYED_VIDEO("AUTOPLAYED_VIDEO")
}
