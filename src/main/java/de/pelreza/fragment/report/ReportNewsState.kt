/*
 * Immutable screen state for reporting an article: the teaser, the current phase (initially
 * loading reasons) and the report categories.
 */
package de.pelreza.fragment.report

import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.news.report.ReportNewsCategoryModel

data class ReportNewsState(
    val teaserModel: ArticleTeaserModel? = null,
    val type: ReportNewsStateType = ReportNewsStateType.LoadingReasons,
    val categories: List<ReportNewsCategoryModel> = emptyList()
)
