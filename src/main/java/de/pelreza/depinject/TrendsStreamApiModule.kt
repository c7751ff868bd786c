/*
 * Dagger module that supplies the application object, a Retrofit instance, and Retrofit-generated
 * implementations of the trends card, finance news, experts, most-traded, vote and games
 * interfaces. Every API provider takes the Retrofit from provideRetrofit, so all of them share its
 * configuration.
 */
package de.pelreza.depinject

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import de.pelreza.F100Application
import de.pelreza.net.api.ExpertsApi
import de.pelreza.net.api.FinanceNewsApi
import de.pelreza.net.api.TrendsStreamCardApi
import de.pelreza.net.service.api.json.v1.GamesService
import de.pelreza.net.service.api.json.v3.MostTradedService
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.utils.retrofit.ApiServiceBuilder

import retrofit2.Retrofit

@Module
object TrendsStreamApiModule {

    @Provides
    fun provideApplication(@ApplicationContext app: Context): F100Application {
        // Unchecked cast that throws ClassCastException unless the application context is an
        // F100Application.
        return app as F100Application
    }

    @Provides
    fun provideRetrofit(): Retrofit {
        // Unscoped, so Dagger calls this for every injection; whether the same instance comes back
        // depends on ApiServiceBuilder.getRetrofit.
        return ApiServiceBuilder.getRetrofit()
    }

    @Provides
    fun provideExploreStreamApi(retrofit: Retrofit): TrendsStreamCardApi {
        return retrofit.create(TrendsStreamCardApi::class.java)
    }

    @Provides
    fun provideFinanceNewsApi(retrofit: Retrofit): FinanceNewsApi {
        return retrofit.create(FinanceNewsApi::class.java)
    }

    @Provides
    fun provideExpertsApi(retrofit: Retrofit): ExpertsApi {
        return retrofit.create(ExpertsApi::class.java)
    }

    @Provides
    fun provideMostTradedApi(retrofit: Retrofit): MostTradedService {
        return retrofit.create(MostTradedService::class.java)
    }

    @Provides
    fun provideVoteServiceApi(retrofit: Retrofit): VoteService {
        return retrofit.create(VoteService::class.java)
    }

    @Provides
    fun provideGameServiceApi(retrofit: Retrofit): GamesService {
        return retrofit.create(GamesService::class.java)
    }

}
