/*
 * Declares one injection hook that receives a TrendsStreamFragment instance.
 */
package de.pelreza.fragment.community;

public interface TrendsStreamFragment_GeneratedInjector {
  void injectTrendsStreamFragment(TrendsStreamFragment trendsStreamFragment);
}
