/*
 * Two gender values, Male and Female, matched by exact name.
 */
package de.pelreza.models.commons.enums

public enum class Gender {
  Male,
  Female,
}
