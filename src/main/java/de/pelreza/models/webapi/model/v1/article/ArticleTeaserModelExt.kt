/*
 * Classifies a teaser by comparing its inherited modelType against fixed type name strings.
 */
package de.pelreza.models.webapi.model.v1.article

fun ArticleTeaserModel.isVideoArticleTeaser() = "VIDEO_ARTICLE_TEASER" == modelType

fun ArticleTeaserModel.isArticleTeaser() = "ARTICLE_TEASER" == modelType

fun ArticleTeaserModel.isVideoTeaser() = "VIDEO_TEASER" == modelType
