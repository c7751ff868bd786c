/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.experts.find;

public final class ExpertsListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
