/*
 * Declares a link subtype that adds no fields to ArticleLinkModel.
 */
package de.pelreza.models.webapi.model.v1.article

class ArticleButtonModel : ArticleLinkModel()
