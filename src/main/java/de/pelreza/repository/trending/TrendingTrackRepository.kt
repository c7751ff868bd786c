/*
 * Sends fire-and-forget tracking calls for news, instruments and experts to the trending track
 * service. Each call adds the user id only when the user is logged in, runs on the IO scheduler,
 * and ignores both results and errors, so callers get no feedback and the calling thread is not
 * blocked.
 */
package de.pelreza.repository.trending

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingExpertIdentifierType
import de.pelreza.models.webapi.enums.TrendingExpertTrackAction
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.net.service.api.json.v1.TrendingTrackService
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.retrofit.ApiServiceBuilder
import io.reactivex.schedulers.Schedulers

object TrendingTrackRepository {

    /**
     * Built once when the object is first accessed and shared by all tracking calls.
     */
    private val trendingTrackService: TrendingTrackService = ApiServiceBuilder.service(TrendingTrackService::class.java)
    private const val newsRootPath = "news"
    private const val instrumentsRootPath = "instrument"

    fun trackNews(action: TrendingTrackAction, identifierType: String, identifierValue: String) {
        track(newsRootPath, action, identifierType, identifierValue)
    }

    fun trackInstrument(action: TrendingTrackAction, identifier: Identifier) {
        // The enum name of the identifier's type is sent as the type string.
        track(instrumentsRootPath, action, identifier.type.name, identifier.value)
    }

    fun trackExpert(identifierValue: Int, identifierType: TrendingExpertIdentifierType, action: TrendingExpertTrackAction, price: Float? = null, productId: String? = null) {
        val userId = if (Auth0Utils.isLoggedIn()) Auth0Utils.userId else null
        // Unlike track, this call passes the user id without converting it to a string.
        trendingTrackService.trackExpert(identifierValue, identifierType, action, userId, price, productId).subscribeOn(Schedulers.io()).subscribe({ }, { })
    }

    private fun track(rootPath: String, action: TrendingTrackAction, identifierType: String, identifierValue: String) {
        val userId = if (Auth0Utils.isLoggedIn()) Auth0Utils.userId else null
        trendingTrackService.track(rootPath, identifierValue, identifierType, action, userId?.toString())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }
}
