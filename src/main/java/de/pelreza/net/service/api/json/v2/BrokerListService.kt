/*
 * Fetches brokers for one instrument named by identifier type and value, both always sent.
 */
package de.pelreza.net.service.api.json.v2

import de.pelreza.models.webapi.model.v2.broker.BrokerListWrapperModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Service for broker loading
 */
interface BrokerListService {

    /**
     * The leading slash resolves the path from the host root, discarding any path in the base URL.
     */
    @GET("/v2/broker/broker_list")
    fun brokerList(@Query("IDENTIFIER_TYPE") identifierType: String,
                   @Query("IDENTIFIER_VALUE") identifierValue: String): Single<Response<BrokerListWrapperModel>>
}
