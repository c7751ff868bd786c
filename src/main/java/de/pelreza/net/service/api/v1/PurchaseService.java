/*
 * Retrofit call that checks Google purchase receipt data for a token and emits the validation
 * result.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.purchase.GooglePurchaseWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PurchaseService {

    /**
     * Receipt data is sent without further encoding, so it must arrive percent-encoded.
     * BYPASS_CACHE goes out as true or false.
     */
    @GET("v1/purchase/validate")
    Single<Response<GooglePurchaseWrapperModel>> validate(
            @Query("AUTH_TOKEN") String authToken,
            @Query(value = "PURCHASE_GOOGLE_RECEIPT_DATA", encoded = true) String receiptData,
            @Query("BYPASS_CACHE") boolean bypassCache
    );

}
