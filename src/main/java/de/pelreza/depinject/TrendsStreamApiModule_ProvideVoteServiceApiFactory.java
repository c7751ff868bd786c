/*
 * Builds a VoteService for injection: get draws a Retrofit from retrofitProvider and passes it to
 * provideVoteServiceApi, which calls TrendsStreamApiModule.INSTANCE and throws if the module
 * returns null.
 */
package de.pelreza.depinject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.pelreza.net.service.api.json.v3.VoteService;

import retrofit2.Retrofit;

public final class TrendsStreamApiModule_ProvideVoteServiceApiFactory implements Provider<VoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrendsStreamApiModule_ProvideVoteServiceApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoteService get() {
    // The Retrofit is resolved here, not in the constructor, so constructing the factory never
    // touches retrofitProvider.
    return provideVoteServiceApi(retrofitProvider.get());
  }

  public static VoteService provideVoteServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TrendsStreamApiModule.INSTANCE.provideVoteServiceApi(retrofit));
  }
}
