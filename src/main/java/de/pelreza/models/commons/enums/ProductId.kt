/*
 * Two product identifiers, matched by exact constant name.
 */
package de.pelreza.models.commons.enums

public enum class ProductId {
  Adfree,
  BerneckerBoersenkompass,
}
