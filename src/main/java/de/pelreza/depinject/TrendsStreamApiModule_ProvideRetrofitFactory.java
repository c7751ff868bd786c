/*
 * Supplies a Retrofit with no inputs, calling the module's provideRetrofit with a non-null check
 * on every get.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideRetrofit());
  }
}
