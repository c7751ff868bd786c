package de.pelreza.net.service.api.v2;

import de.pelreza.models.webapi.model.v1.main.overview.OverviewStructuredTeaserListWrapperModel;
import de.pelreza.models.webapi.model.v2.main.MainTeaserListWrapperModel;
import de.pelreza.utils.retrofit.Authenticated;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Um die Eigentümliche Versionierung zu berücksichtigen, trotzdem der unter v1
 * liegenden Ressource
 */
public interface MainService {
    /**
     * The fixed query vibe=1 is always sent, and the relative path resolves against the Retrofit
     * base URL. A null transientKey leaves TRANSIENT_KEY out of the query.
     */
    @Authenticated
    @GET("v1/main/overview/structured_teaser_list?vibe=1")
    Single<Response<OverviewStructuredTeaserListWrapperModel>> structuredTeaserList(@Query("TRANSIENT_KEY") String transientKey);

    /**
     * The home teasers in one list. A null authToken or uuid is left out of the query, so the list
     * is not personalized.
     */
    @GET("v1/main/overview/teaser_list")
    Single<Response<MainTeaserListWrapperModel>> teaserList(@Query("AUTH_TOKEN") String authToken, @Query("UUID") String uuid);
}
