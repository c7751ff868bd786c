/*
 * Loads report news categories. The path has no leading slash, so it resolves beneath the base
 * URL's own path.
 */
package de.pelreza.net.service.api.json.v1

import de.pelreza.models.webapi.model.v1.news.report.ReportNewsCategoryModel

import retrofit2.Response
import retrofit2.http.GET

interface NewsReportService {
    @GET("news/api/v1/report/news/categories")
    suspend fun reportNewsCategories(): Response<List<ReportNewsCategoryModel>>

}
