/*
 * Fetches the imprint and terms-of-use texts. Both are plain GETs resolved from the host root and
 * return a TextModel inside the raw response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.TextModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET

interface SpecialService {

    // REQUEST RXJAVA

    @GET("/v1/special/imprint")
    fun imprint(): Single<Response<TextModel>>

    @GET("/v1/special/terms_of_use")
    fun tos(): Single<Response<TextModel>>
}
