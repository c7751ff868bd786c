/*
 * Two exercise rights: PUT has ordinal 0 and CALL has ordinal 1.
 */
package de.pelreza.models.commons.enums

public enum class ExerciseRight {
  PUT,
  CALL,
}
