/*
 * Retrofit call that fetches favorite data for the given identifiers, sent as one IDENTIFIERS
 * query string. Joining several identifiers into that string is left to the caller.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.tool.FavoriteListWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToolService {

    @GET("v1/tool/fav_list")
    Single<Response<FavoriteListWrapperModel>> favorites(
            @Query("IDENTIFIERS") String identifiers
    );
}
