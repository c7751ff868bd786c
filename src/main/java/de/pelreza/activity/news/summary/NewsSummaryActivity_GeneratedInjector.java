package de.pelreza.activity.news.summary;

/**
 * The object returned by generatedComponent() is cast to this type by Hilt_NewsSummaryActivity.
 */
public interface NewsSummaryActivity_GeneratedInjector {
  /**
   * Injects the dependencies into activity
   */
  void injectNewsSummaryActivity(NewsSummaryActivity newsSummaryActivity);
}
