/*
 * Holds the fully qualified TrendingInstrumentViewModel class name in a mutable static string
 * field.
 */
package de.pelreza.compose.components.trends.tranding.instrument;

public final class TrendingInstrumentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.pelreza.compose.components.trends.tranding.instrument.TrendingInstrumentViewModel";
}
