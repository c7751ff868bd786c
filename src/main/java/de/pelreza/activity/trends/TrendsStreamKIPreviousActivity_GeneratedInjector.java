/*
 * Declares the single method through which a component injects a TrendsStreamKIPreviousActivity.
 */
package de.pelreza.activity.trends;

public interface TrendsStreamKIPreviousActivity_GeneratedInjector {
  void injectTrendsStreamKIPreviousActivity(
      TrendsStreamKIPreviousActivity trendsStreamKIPreviousActivity);
}
