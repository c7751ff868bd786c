/*
 * Holds one trends card read from JSON by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation. The card's category and sub category are matched against CardType
 * constants to find its type, and nested ShareModel, CardLayout and optional GameDetails values
 * come along with it.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys absent from the JSON keep these defaults; abstractInfo is the only property that can be
 * reassigned after construction.
 */
data class Card(
  @SerializedName("abstractInfo") var abstractInfo: String = "",
  @SerializedName("timeRangeLabel") val timeRangeLabel: String = "",
  @SerializedName("category") val category: String = "",
  @SerializedName("coverImage") val coverImage: String = "",
  @SerializedName("description") val description: String = "",
  @SerializedName("timeRangeDescription") val timeRangeDescription: String = "",
  @SerializedName("detailApi") val detailApi: String = "",
  @SerializedName("id") val id: Int = 0,
  @SerializedName("info") val info: String = "",
  @SerializedName("disclaimer") val disclaimer: String = "",
  @SerializedName("layout") val layout: CardLayout = CardLayout.COVER,
  @SerializedName("position") val position: Int = 0,
  @SerializedName("snapshotISODate") val snapshotISODate: String = "",
  @SerializedName("snapshotTimestamp") val snapshotTimestamp: Int = 0,
  @SerializedName("subCategory") val subCategory: String = "",
  @SerializedName("subtitle") val subtitle: String = "",
  @SerializedName("title") val title: String = "",
  @SerializedName("trackingId") val trackingId: String = "",
  @SerializedName("isRealtime") val isRealtime: Boolean = false,
  @SerializedName("preview") val preview: Boolean = false,
  @SerializedName("share") val share: ShareModel = ShareModel(),
  @SerializedName("countryIsoCode") val countryIsoCode: String = "",
  @SerializedName("coverImageLight") val coverImageLight: String = "",
  @SerializedName("coverImageDark") val coverImageDark: String = "",
  @SerializedName("color") val color: String = "#0288D1",
  @SerializedName("rankedEntityLabel") val rankedEntityLabel: String = "",
  @SerializedName("gameDetails") val gameDetails: GameDetails? = null,
  @SerializedName("iconImage") val iconImage: String? = null
) : Serializable {
  // First card type whose category and sub category match this card, or null
  val cardType: CardType?
    get() {
      // Scans the entries in declaration order on every access with no caching, so when two
      // constants share the same pair, the earlier one wins.
      for (cardType in CardType.entries) {
        // Both strings must be equal under case-sensitive String equality, so a card that matches
        // only its category gets no type.
        if (cardType.category == category && cardType.subCategory == subCategory) {
          return cardType
        }
      }
      return null
    }
}
