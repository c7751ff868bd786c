/*
 * Loads favorite entries for an IDENTIFIERS string, with a flag requesting realtime indications,
 * through a call marked Authenticated that returns the raw HTTP response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.tool.FavoriteListWrapperModel
import de.pelreza.utils.retrofit.Authenticated

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ToolService {

    // REQUEST RXJAVA

    @Authenticated
    @GET("v1/tool/fav_list")
    fun favorites(@Query("IDENTIFIERS")                 identifiers: String,
                  @Query("REALTIME_INDICATIONS")        realtimeIndications: Boolean)
            : Single<Response<FavoriteListWrapperModel>>
}
