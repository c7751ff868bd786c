/*
 * Factory yielding MostTradedService: get resolves a Retrofit through retrofitProvider, then calls
 * the static provideMostTradedApi, which delegates to the module singleton and throws if it
 * returns null.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.service.api.json.v3.MostTradedService;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideMostTradedApiFactory implements Provider<MostTradedService> {
  /**
   * Held for the factory's lifetime and consulted on every get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideMostTradedApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MostTradedService get() {
    return provideMostTradedApi(retrofitProvider.get());
  }

  public static MostTradedService provideMostTradedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideMostTradedApi(retrofit));
  }
}
