/*
 * Lists the asset classes a security can have. valueOf matches names exactly, so recasing
 * constants such as unknown or Inactiveinstrument changes which strings resolve.
 */
package de.pelreza.models.commons.enums

/**
 * Asset class of a security.
 */
public enum class AssetClass {
  Stock,
  Index,
  Basis,
  Basket,
  Bond,
  Certificate,
  ClassFuture,
  ClassOption,
  ClickOptions,
  Commodities,
  ContractForDifference,
  Currency,
  Future,
  FutureOption,
  FutureSpreads,
  GrainsAndOils,
  Ignore,
  Inactiveinstrument,
  InterestRate,
  Metal,
  Fund,
  OtcInstrument,
  Option,
  Page,
  PreciousMetals,
  Repo,
  Statistics,
  SystemComponents,
  USWarrant,
  Warrant,
  unknown,
}
