/*
 * Retrofit calls for app-wide configuration and announcements. Each sends the client info as the
 * _CI query parameter and emits the full HTTP response, so callers inspect the status code
 * themselves.
 */
package de.pelreza.net.service.api.v1;

import de.pelreza.models.webapi.model.v1.application.AnnouncementWrapperModel;
import de.pelreza.models.webapi.model.v1.application.ConfigurationWrapperModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApplicationService {

    @GET("v1/application/configuration")
    Single<Response<ConfigurationWrapperModel>> configuration(
            @Query("AUTH_TOKEN") String authToken, @Query("_CI") String clientInfo
    );
    /**
     * Unlike configuration, this call sends no auth token, only the client info.
     */
    @GET("v1/application/announcement")
    Single<Response<AnnouncementWrapperModel>> announcement(
            @Query("_CI") String clientInfo
    );

}
