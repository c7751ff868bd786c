/*
 * Declares account endpoints: an Rx request for purchased products and two suspend calls for log
 * upload. The suspend functions return Response, so non-2xx replies are returned rather than
 * thrown, while network errors propagate as exceptions. Both upload calls take their target from a
 * caller-supplied URL.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.auth.PurchasedProductListWrapperModel
import de.pelreza.utils.auth0.Auth0LogParams
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface AuthService {
    @Authenticated
    @GET("v1/auth/purchased_products")
    fun purchasedProducts(): Single<Response<PurchasedProductListWrapperModel>>

    @Multipart
    @POST
    suspend fun uploadLogs(
        @Url url: String,
        @PartMap queryParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part,
    ): Response<Unit>

    /**
     * userId is always sent, but a null firebaseInstallationId omits that query parameter.
     */
    @GET
    suspend fun getUploadAuth0LogParams(
        @Url url: String,
        @Query("userId") userId: String,
        @Query("firebaseInstallationId") firebaseInstallationId: String?,
    ): Response<Auth0LogParams>
}
