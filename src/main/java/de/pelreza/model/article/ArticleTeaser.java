/*
 * Article teaser combining base data, teaser fields and customer mapping, and adding a kicker, a
 * source id, a personalization flag and a content type.
 */
package de.pelreza.model.article;

import de.pelreza.enums.NewsContentType;
import de.pelreza.model.BaseData;
import de.pelreza.model.Teaser;
import de.pelreza.model.customer.CustomerMapping;

public interface ArticleTeaser extends BaseData, Teaser, CustomerMapping {
    String getKicker();

    String getSourceId();

    boolean isPersonalized();

    NewsContentType getContentType();
}
