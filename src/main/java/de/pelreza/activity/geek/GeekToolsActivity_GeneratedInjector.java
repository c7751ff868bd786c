/*
 * Declares the method through which a Hilt component injects a GeekToolsActivity.
 */
package de.pelreza.activity.geek;

public interface GeekToolsActivity_GeneratedInjector {
  void injectGeekToolsActivity(GeekToolsActivity geekToolsActivity);
}
