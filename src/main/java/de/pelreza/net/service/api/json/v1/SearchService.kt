/*
 * Search endpoints: a general lookup by identifier with an optional market code, and an instrument
 * list for a free-text query.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.instrument.InstrumentListWrapperModel
import de.pelreza.models.webapi.model.v1.research.GeneralSearchResultWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both paths start with a slash, so Retrofit resolves them from the host root and drops any path
 * in the base URL. A null codeMarket omits CODE_MARKET.
 */
interface SearchService {

    // REQUEST RXJAVA

    @GET("/v1/search/general")
    fun general(@Query("IDENTIFIER_TYPE")                  identifierType: String,
                @Query("IDENTIFIER_VALUE")                 identifierValue: String,
                @Query("CODE_MARKET")                      codeMarket: String?)
            : Single<Response<GeneralSearchResultWrapperModel>>

    @GET("/v1/search/instrument_list")
    fun instrumentList(@Query("QUERY")                      query: String)
            : Single<Response<InstrumentListWrapperModel>>
}
