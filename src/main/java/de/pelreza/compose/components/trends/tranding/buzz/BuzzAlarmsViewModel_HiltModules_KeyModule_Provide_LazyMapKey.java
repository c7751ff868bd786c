/*
 * Holds the fully qualified BuzzAlarmsViewModel class name in a mutable static string.
 */
package de.pelreza.compose.components.trends.tranding.buzz;

public final class BuzzAlarmsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "de.pelreza.compose.components.trends.tranding.buzz.BuzzAlarmsViewModel";
}
