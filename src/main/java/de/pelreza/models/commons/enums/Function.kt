/*
 * Eleven constants, Fun_1 through Fun_11, with ordinals 0 to 10.
 */
package de.pelreza.models.commons.enums

public enum class Function {
  Fun_1,
  Fun_2,
  Fun_3,
  Fun_4,
  Fun_5,
  Fun_6,
  Fun_7,
  Fun_8,
  Fun_9,
  Fun_10,
  Fun_11,
}
