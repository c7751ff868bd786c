/*
 * Declares Retrofit endpoints that return RxJava Singles wrapping the raw Response. Because of
 * that wrapping, HTTP error statuses arrive as values, and only transport or parsing failures
 * signal onError. Announcement and configuration share the _CI client-info query.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.application.AnnouncementWrapperModel
import de.pelreza.models.webapi.model.v1.application.ConfigurationWrapperModel
import de.pelreza.models.webapi.model.v1.lamda_configurations.PartnerConfigurations
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApplicationService {
    @GET("v1/application/announcement")
    fun announcement(
        @Query("_CI") clientInfo: String
    ): Single<Response<AnnouncementWrapperModel>>

    /**
     * Unlike announcement, this carries the Authenticated marker. Its path has no leading slash,
     * so it resolves beneath the base URL's own path.
     */
    @Authenticated
    @GET("v1/application/configuration")
    fun configuration(
        @Query("_CI") clientInfo: String
    ): Single<Response<ConfigurationWrapperModel>>

    @GET
    fun partnerConfiguration(
        @Url url: String = "https://json.partner-app.example/api/v1/partner/catalog/config",
    ): Single<Response<PartnerConfigurations>>
}
