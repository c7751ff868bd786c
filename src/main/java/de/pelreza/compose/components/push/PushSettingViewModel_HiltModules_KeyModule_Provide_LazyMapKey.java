/*
 * Holds the fully qualified PushSettingViewModel class name as a string.
 */
package de.pelreza.compose.components.push;

public final class PushSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.pelreza.compose.components.push.PushSettingViewModel";
}
