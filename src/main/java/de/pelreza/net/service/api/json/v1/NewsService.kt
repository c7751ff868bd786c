/*
 * Retrofit endpoints for finance video news, a teaser list and one item by identifier, each
 * returned as a Single of the full HTTP response.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.news.ArticleTeaserListWrapperModel
import de.pelreza.models.webapi.model.v2.identifier.news.VideoNewsWrapperModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface NewsService {

    // REQUEST RXJAVA

    @GET("news/api/v1/fol/news/finanzen/videos")
    fun getVideoNews(): Single<Response<ArticleTeaserListWrapperModel>>

    /**
     * Retrofit percent-encodes identifierValue into the path segment.
     */
    @GET("news/api/v1/fol/news/videos/{identifierValue}")
    fun getVideoNewsDetail(@Path("identifierValue") identifierValue: String): Single<Response<VideoNewsWrapperModel>>
}
