/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.trends;

public final class TrendsStreamViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
