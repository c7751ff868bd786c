/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.news.summary;

public final class NewsSummaryViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
