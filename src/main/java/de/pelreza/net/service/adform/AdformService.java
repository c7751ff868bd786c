/*
 * Retrofit interface that issues one GET to the relative C/ path, sends the given id as the bn
 * query parameter and emits the response with a String body.
 */
package de.pelreza.net.service.adform;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdformService {
    @GET("C/")
    Single<Response<String>> track(@Query("bn") String id);
}
