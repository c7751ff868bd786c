/*
 * Mixes coroutine and RxJava Retrofit calls for push features: reading a user's push preferences,
 * triggering a self notification, and posting a notification request.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.GeekPushNotificationRequest
import de.pelreza.models.webapi.model.PushPreferenceDTO
import de.pelreza.models.webapi.model.v1.StatusWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * readPushPreferences returns the decoded list directly, so a non-2xx status surfaces as a thrown
 * HttpException rather than as a value.
 */
interface PushService {

    // REQUEST COROUTINES

    @Authenticated
    @GET("v3/user/push/preference/{aid}/list")
    suspend fun readPushPreferences(@Path("aid") aid: String,
                                    @Query("deviceType") deviceType: String): List<PushPreferenceDTO>

    // REQUEST RXJAVA

    @Authenticated
    @GET("/v1/push/self_notification")
    fun selfNotification(@Query("PUSH_TYPE") pushType: String): Single<Response<StatusWrapperModel>>


    /**
     * Returns Response<Unit>, so HTTP errors come back as a status to check, not as an exception.
     */
    @POST("/user/geek/push/notify")
    suspend fun sendGeekPushNotification(@Body request: GeekPushNotificationRequest): Response<Unit>

}
