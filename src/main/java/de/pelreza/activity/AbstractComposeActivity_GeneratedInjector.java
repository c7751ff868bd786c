/*
 * Declares one method that takes an AbstractComposeActivity to inject into.
 */
package de.pelreza.activity;

/**
 * Injector for {@link AbstractComposeActivity}.
 */
public interface AbstractComposeActivity_GeneratedInjector {
  void injectAbstractComposeActivity(AbstractComposeActivity abstractComposeActivity);
}
