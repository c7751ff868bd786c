/*
 * Subclass of ArticleParagraphModel that adds nothing; its type alone distinguishes a prefix
 * paragraph.
 */
package de.pelreza.model.crutches;

import de.pelreza.models.webapi.model.v1.article.ArticleParagraphModel;

public class ArticlePrefixModel extends ArticleParagraphModel {
}
