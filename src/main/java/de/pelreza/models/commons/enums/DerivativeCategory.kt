/*
 * Twelve derivative categories: eleven certificate kinds and WARRANTS. Reordering them changes
 * each ordinal.
 */
package de.pelreza.models.commons.enums

public enum class DerivativeCategory {
  REVERSE_CONVERTIBLE_CERTIFICATES,
  BONUS_CERTIFICATES,
  DISCOUNT_CERTIFICATES,
  ETC_CERTIFICATES,
  EXPRESS_CERTIFICATES,
  GUARANTEE_CERTIFICATES,
  INDEX_CERTIFICATES,
  KNOCKOUT_CERTIFICATES,
  OUTPERFORMANCE_CERTIFICATES,
  OTHER_CERTIFICATES,
  SPRINT_CERTIFICATES,
  WARRANTS,
}
