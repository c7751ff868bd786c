/*
 * Eleven market-value codes, resolved by exact, case-sensitive name.
 */
package de.pelreza.models.commons.enums

public enum class CodeMarketValue {
  Chart,
  LUSG_Fallback,
  Normal,
  Derivatives,
  WatchlistBidAsk,
  V1_Normal,
  V1_Normal_Nta,
  US_Only,
  OTC_Germany,
  OTC_World,
  IDCFX,
}
