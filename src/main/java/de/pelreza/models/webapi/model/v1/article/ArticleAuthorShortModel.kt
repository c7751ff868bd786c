/*
 * Declares a paragraph subtype that adds no fields to ArticleParagraphModel.
 */
package de.pelreza.models.webapi.model.v1.article

class ArticleAuthorShortModel : ArticleParagraphModel()
