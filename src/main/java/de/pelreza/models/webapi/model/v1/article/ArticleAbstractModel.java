/*
 * Adds nothing to ArticleParagraphModel and only gives that shape a separate type.
 */
package de.pelreza.models.webapi.model.v1.article;

public class ArticleAbstractModel extends ArticleParagraphModel {

}
