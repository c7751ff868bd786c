/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.experts.detail;

public final class ExpertsDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
