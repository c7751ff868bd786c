/*
 * Full article contract: an ArticleTeaser that is also Text and adds a Related object.
 */
package de.pelreza.model.article;

public interface Article extends ArticleTeaser, Text {
    public Related getRelated();
}
