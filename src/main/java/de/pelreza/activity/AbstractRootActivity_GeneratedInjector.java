package de.pelreza.activity;

/**
 * Injector for {@link AbstractRootActivity}.
 */
public interface AbstractRootActivity_GeneratedInjector {
  /**
   * Implemented by the generated Hilt component; injects the fields of the given activity.
   */
  void injectAbstractRootActivity(AbstractRootActivity abstractRootActivity);
}
