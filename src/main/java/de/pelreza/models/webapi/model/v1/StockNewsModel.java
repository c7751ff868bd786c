/*
 * Gson model built from the ARTICLE_TEASER and PRICE keys of a webapi element; each getter returns
 * its parsed object, which stays null when the JSON has no such key.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

/**
 * An instrument's price with the article teaser that reports on it.
 */
public class StockNewsModel extends WebapiModel {
    @SerializedName("ARTICLE_TEASER")
    private ArticleTeaserModel articleTeaser;
    @SerializedName("PRICE")
    private PriceModel price;

    public ArticleTeaserModel getArticleTeaser() {
        return articleTeaser;
    }

    public PriceModel getPrice() {
        return price;
    }
}
