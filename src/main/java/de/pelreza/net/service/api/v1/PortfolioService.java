/*
 * Retrofit calls that read the portfolio info list for a token and store a new sort order for a
 * named depot.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserListWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PortfolioService {
    @GET("v1/portfolio/info_list")
    Single<Response<PortfolioTeaserListWrapperModel>> infoList(@Query("AUTH_TOKEN") String authToken);

    /**
     * FormUrlEncoded makes Retrofit send the three fields as a form-encoded POST body instead of
     * in the URL. Retrofit rejects Field parameters without this annotation, and a null field is
     * left out.
     */
    @FormUrlEncoded
    @POST("v1/portfolio/save_order")
    Single<Response<AbstractWebapiWrapperModel>> saveOrder(
            @Field("AUTH_TOKEN") String authToken,
            @Field("NAME_DEPOT") String nameDepot,
            @Field("SORT_ORDER") String sortOrder
    );
}
