/*
 * Asks the server to validate a Google purchase receipt and returns the result wrapped in the raw
 * HTTP response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.purchase.GooglePurchaseWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * BYPASS_CACHE is sent as true or false; receiptData goes out unencoded, so it must arrive already
 * encoded.
 */
interface PurchaseService {

    // REQUEST RXJAVA

    @Authenticated
    @GET("v1/purchase/validate")
    fun validate(@Query(value   = "PURCHASE_GOOGLE_RECEIPT_DATA",
                        encoded = true)     receiptData: String,
                 @Query("BYPASS_CACHE")     bypassCache: Boolean)
            : Single<Response<GooglePurchaseWrapperModel>>
}
