/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.trends.tranding.buzz;

public final class BuzzAlarmsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
