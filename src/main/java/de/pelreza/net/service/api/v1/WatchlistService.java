/*
 * Retrofit calls that match the portfolio ones for watchlists: read the info list for a token and
 * save a sort order for a named depot.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistInfoListWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WatchlistService {
    @GET("v1/watchlist/info_list")
    Single<Response<WatchlistInfoListWrapperModel>> infoList(@Query("AUTH_TOKEN") String authToken);

    /**
     * Form encoding puts the three fields in the POST body, and a null field is omitted. Retrofit
     * rejects Field parameters without FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("v1/watchlist/save_order")
    Single<Response<AbstractWebapiWrapperModel>> saveOrder(
            @Field("AUTH_TOKEN") String authToken,
            @Field("NAME_DEPOT") String nameDepot,
            @Field("SORT_ORDER") String sortOrder
    );
}
