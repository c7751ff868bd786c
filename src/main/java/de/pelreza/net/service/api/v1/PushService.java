/*
 * Retrofit calls that trigger a push notification of a given type for a token and that unregister
 * a device push token.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.StatusWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PushService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative unregister path below.
     */
    @GET("/v1/push/self_notification")
    Single<Response<StatusWrapperModel>> selfNotification(
            @Query("AUTH_TOKEN") String authToken,
            @Query("PUSH_TYPE") String pushType
    );

    /**
     * Here the device uid fills the _CI parameter. A null auth token is left out of the query.
     */
    @GET("v1/push/unregister_token")
    Single<Response<AbstractWebapiWrapperModel>> unregister(
            @Query("_CI") String deviceUid,
            @Query("DEVICE_TOKEN") String lastToken,
            @Query("AUTH_TOKEN") String authToken
    );
}
