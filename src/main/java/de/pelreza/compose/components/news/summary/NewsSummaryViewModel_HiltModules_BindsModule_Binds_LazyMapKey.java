/*
 * Holds the fully qualified NewsSummaryViewModel class name as a static string.
 */
package de.pelreza.compose.components.news.summary;

public final class NewsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "de.pelreza.compose.components.news.summary.NewsSummaryViewModel";
}
