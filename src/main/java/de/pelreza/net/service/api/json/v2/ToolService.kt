/*
 * Fetches a default instrument grid with no parameters, resolving its path from the host root.
 */
package de.pelreza.net.service.api.json.v2

import de.pelreza.models.webapi.model.v2.tool.GridWrapperModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

/**
 * Service related to instruments
 */
interface ToolService {

    @GET("/v2/tool/grid/instruments")
    fun defaultInstruments(): Single<Response<GridWrapperModel>>
}
