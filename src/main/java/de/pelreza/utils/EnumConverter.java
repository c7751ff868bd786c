/*
 * Single-method contract for objects that convert themselves to a boxed Integer, which may be
 * null.
 */
package de.pelreza.utils;

public interface EnumConverter {
  Integer convert();
}
