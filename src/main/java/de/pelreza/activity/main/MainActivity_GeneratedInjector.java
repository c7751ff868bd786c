package de.pelreza.activity.main;

/**
 * The object returned by generatedComponent() is cast to this type by Hilt_MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Injects the dependencies into activity
   */
  void injectMainActivity(MainActivity mainActivity);
}
