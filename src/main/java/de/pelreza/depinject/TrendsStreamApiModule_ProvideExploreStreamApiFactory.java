/*
 * Supplies a TrendsStreamCardApi by fetching a Retrofit from retrofitProvider on each get call and
 * passing it to the module's provideExploreStreamApi. A null from the module raises an exception
 * rather than reaching the caller.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.api.TrendsStreamCardApi;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideExploreStreamApiFactory implements Provider<TrendsStreamCardApi> {
  /**
   * Asked once per get call, so whether Retrofit instances are shared depends on this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideExploreStreamApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrendsStreamCardApi get() {
    return provideExploreStreamApi(retrofitProvider.get());
  }

  public static TrendsStreamCardApi provideExploreStreamApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideExploreStreamApi(retrofit));
  }
}
