/*
 * Dagger factory for ExpertsApi: get pulls a Retrofit from the injected provider, and the static
 * provideExpertsApi hands it to the module singleton and checks that the result is non-null.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.api.ExpertsApi;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideExpertsApiFactory implements Provider<ExpertsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideExpertsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpertsApi get() {
    return provideExpertsApi(retrofitProvider.get());
  }

  /**
   * Static, so it can be called with a Retrofit already at hand, without a factory instance.
   */
  public static ExpertsApi provideExpertsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideExpertsApi(retrofit));
  }
}
