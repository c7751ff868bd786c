/*
 * Fetches alarms for one item. item and timeRangeType are always sent, while a null limit or
 * timeRangeValue leaves that query parameter out.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BuzzAlarmsService {
    @GET("instrument/api/v1/buzz/alarms")
    fun getBuzzAlarms(
        @Query("item") item: String,
        @Query("limit") limit: Int?,
        @Query("timeRangeType") timeRangeType: String,
        @Query("timeRangeValue") timeRangeValue: Int?

    ): Single<Response<BuzzAlarmsModel>>
}
