/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.trends.game;

public final class LotteryGameViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
