/*
 * Retrofit calls for the imprint and terms-of-use texts. Neither takes a parameter, and both
 * resolve from the host root because of their leading slash.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.TextModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface SpecialService {

    @GET("/v1/special/imprint")
    Single<Response<TextModel>> imprint();


    @GET("/v1/special/terms_of_use")
    Single<Response<TextModel>> tos();
}
