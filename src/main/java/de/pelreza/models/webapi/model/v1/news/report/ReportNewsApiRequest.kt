/*
 * Request body that reports a news URL under a bad-news category id, with both fields required.
 */
package de.pelreza.models.webapi.model.v1.news.report

data class ReportNewsApiRequest(
    val badNewsCategoryId: Long,
    val newsUrl: String,
)
