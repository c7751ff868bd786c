/*
 * Marks a paragraph as a subheadline without adding any fields.
 */
package de.pelreza.models.webapi.model.v1.article

class ArticleSubheadlineModel : ArticleParagraphModel()
