/*
 * Retrofit calls for account actions: listing purchased products for a token, creating a user,
 * resending mail and requesting a password reset. All of them use GET with their values as query
 * parameters. Each Single emits the whole Response, so a non-2xx status arrives as a value rather
 * than as an error.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.auth.PasswordForgottenWrapperModel;
import de.pelreza.models.webapi.model.v1.auth.PurchasedProductListWrapperModel;
import de.pelreza.models.webapi.model.v1.auth.ResendWrapperModel;
import de.pelreza.models.webapi.model.v1.auth.UserCreateWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthService {

    @GET("v1/auth/purchased_products")
    Single<Response<PurchasedProductListWrapperModel>> purchasedProducts(
            @Query("AUTH_TOKEN") String authToken);

    @GET("v1/auth/resend")
    Single<Response<ResendWrapperModel>> resend(
            @Query("EMAIL") String email);

    /**
     * Email, password and source go into the URL query string, URL-encoded by Retrofit. A null
     * argument drops that parameter from the query.
     */
    @GET("v1/auth/create")
    Single<Response<UserCreateWrapperModel>> create(
            @Query("EMAIL") String email,
            @Query("PASSWORD") String password,
            @Query("SOURCE") String source);

    @GET("v1/auth/forgotten")
    Single<Response<PasswordForgottenWrapperModel>> forgottenPassword(
            @Query("EMAIL") String email
    );
}
