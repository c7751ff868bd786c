/*
 * Requests a price by identifier type and value without any CODE_MARKET parameter, unlike
 * IdentifierService.price on the same path.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.PriceWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BrokingService {
    @GET("/v1/identifier/price")
    fun price(
        @Query("IDENTIFIER_TYPE") identifierType: String,
        @Query("IDENTIFIER_VALUE") identifierValue: String
    ): Single<Response<PriceWrapperModel>>
}
