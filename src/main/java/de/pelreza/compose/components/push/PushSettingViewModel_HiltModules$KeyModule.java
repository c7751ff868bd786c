/*
 * Exposes a static provide method that always returns true.
 */
package de.pelreza.compose.components.push;

public final class PushSettingViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
