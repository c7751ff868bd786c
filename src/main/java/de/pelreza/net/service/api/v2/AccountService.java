/*
 * Declares two Retrofit GET calls under v2/account. Each call sends its three arguments as query
 * parameters and emits, as one RxJava value, the raw HTTP response wrapping a LoginWrapperModel.
 */
package de.pelreza.net.service.api.v2;

import de.pelreza.models.webapi.model.v1.auth.LoginWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountService {

    @GET("v2/account/login")
    Single<Response<LoginWrapperModel>> login(@Query("EMAIL") String email,
                                  @Query("PASSWORD") String password,
                                  @Query("_CI") String settings);

    /**
     * Has the same response type as login, but sends an auth token in place of the password.
     */
    @GET("v2/account/impersonate")
    Single<Response<LoginWrapperModel>> impersonate(@Query("EMAIL") String email,
                                        @Query("AUTH_TOKEN") String token,
                                        @Query("_CI") String settings);

}
