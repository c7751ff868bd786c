/*
 * Declares the method through which a Hilt component injects an ExpertDetailActivity.
 */
package de.pelreza.activity.experts;

public interface ExpertDetailActivity_GeneratedInjector {
  void injectExpertDetailActivity(ExpertDetailActivity expertDetailActivity);
}
