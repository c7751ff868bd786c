/*
 * Declares the method through which a Hilt component injects an ExpertsListActivity.
 */
package de.pelreza.activity.experts;

public interface ExpertsListActivity_GeneratedInjector {
  void injectExpertsListActivity(ExpertsListActivity expertsListActivity);
}
