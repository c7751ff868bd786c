/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.trends.tranding.instrument;

public final class TrendingInstrumentViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
