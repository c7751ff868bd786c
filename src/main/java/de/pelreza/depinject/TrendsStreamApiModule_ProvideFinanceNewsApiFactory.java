/*
 * Supplies FinanceNewsApi instances: get asks retrofitProvider for a Retrofit and leaves creation
 * to TrendsStreamApiModule.INSTANCE, whose null result Preconditions turns into an exception.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.api.FinanceNewsApi;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideFinanceNewsApiFactory implements Provider<FinanceNewsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideFinanceNewsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * This class caches nothing; every call builds again through the module method.
   */
  @Override
  public FinanceNewsApi get() {
    return provideFinanceNewsApi(retrofitProvider.get());
  }

  public static FinanceNewsApi provideFinanceNewsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideFinanceNewsApi(retrofit));
  }
}
