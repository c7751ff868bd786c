/*
 * Dagger factory producing GamesService: the Retrofit taken from retrofitProvider flows into the
 * module's provideGameServiceApi, and Preconditions keeps a null from coming back.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.service.api.json.v1.GamesService;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideGameServiceApiFactory implements Provider<GamesService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideGameServiceApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamesService get() {
    return provideGameServiceApi(retrofitProvider.get());
  }

  /**
   * Both get and direct static callers go through this same null check.
   */
  public static GamesService provideGameServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideGameServiceApi(retrofit));
  }
}
