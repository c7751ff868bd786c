/*
 * Declares the single method through which a component injects a TrendsStreamCardDetailActivity.
 */
package de.pelreza.activity.trends;

public interface TrendsStreamCardDetailActivity_GeneratedInjector {
  void injectTrendsStreamCardDetailActivity(
      TrendsStreamCardDetailActivity trendsStreamCardDetailActivity);
}
