/*
 * Fetches a current price for one instrument from its identifier type, value and market code. The
 * Single carries the whole HTTP response, so callers check its status themselves.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.PriceWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PollService {

    // REQUEST RXJAVA

    @GET("v1/poll/identifier/price")
    fun pollPrice(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String,
        @Query("CODE_MARKET") codeMarket: String
    ): Single<Response<PriceWrapperModel>>
}
