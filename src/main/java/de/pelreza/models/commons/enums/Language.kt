/*
 * Language filter that lists All beside German and English.
 */
package de.pelreza.models.commons.enums

public enum class Language {
  All,
  German,
  English,
}
