/*
 * Pairs a teaser with whether its report question should show.
 */
package de.pelreza.fragment.report

import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel

data class ShowReportQuestionForTeaser(
    val teaser: ArticleTeaserModel?,
    val showQuestion: Boolean
)
