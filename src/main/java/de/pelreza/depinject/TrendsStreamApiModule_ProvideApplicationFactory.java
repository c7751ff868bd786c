/*
 * Dagger factory that passes the Context from appProvider to
 * TrendsStreamApiModule.INSTANCE.provideApplication and returns the resulting F100Application.
 */
package de.pelreza.depinject;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.F100Application;

public final class TrendsStreamApiModule_ProvideApplicationFactory implements Provider<F100Application> {
  private final Provider<Context> appProvider;

  public TrendsStreamApiModule_ProvideApplicationFactory(
      Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public F100Application get() {
    return provideApplication(appProvider.get());
  }

  public static F100Application provideApplication(Context app) {
    // checkNotNullFromProvides throws instead of returning null, so a module method yielding null
    // fails here, at provision time.
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideApplication(app));
  }
}
