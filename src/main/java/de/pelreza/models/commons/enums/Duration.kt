/*
 * Twenty-eight durations, declared from NONE up to TWO_WEEKS in increasing length, so ordinal and
 * compareTo follow that order. Inserting an entry shifts every later ordinal.
 */
package de.pelreza.models.commons.enums

public enum class Duration {
  NONE,
  ONE_SECOND,
  TWO_SECONDS,
  FIVE_SECONDS,
  EIGHT_SECONDS,
  TEN_SECONDS,
  TWENTY_SECONDS,
  THIRTY_SECONDS,
  ONE_MINUTE,
  TWO_MINUTES,
  THREE_MINUTES,
  FOUR_MINUTES,
  FIVE_MINUTES,
  TEN_MINUTES,
  FIFTEEN_MINUTES,
  TWENTY_MINUTES,
  THIRTY_MINUTES,
  ONE_HOUR,
  TWO_HOURS,
  THREE_HOURS,
  SIX_HOURS,
  EIGHT_HOURS,
  TWELVE_HOURS,
  ONE_DAY,
  TWO_DAYS,
  FOUR_DAYS,
  ONE_WEEK,
  TWO_WEEKS,
}
