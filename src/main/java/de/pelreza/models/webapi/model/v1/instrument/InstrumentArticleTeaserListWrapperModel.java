/*
 * Carries two lists of article teasers from one web API response. Gson fills them from
 * TOP_ARTICLE_TEASER_LIST and ARTICLE_TEASER_LIST, and plain getters and setters expose them.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

import java.util.List;

public class InstrumentArticleTeaserListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * Kept apart from articleTeaserList. The two lists are independent, and either one stays null
     * if its key is absent from the response.
     */
    @SerializedName("TOP_ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> topArticleTeaserList;

    @SerializedName("ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> articleTeaserList;

    public InstrumentArticleTeaserListWrapperModel() {
        super();
    }

    public List<ArticleTeaserModel> getTopArticleTeaserList() {
        return topArticleTeaserList;
    }

    public void setTopArticleTeaserList(List<ArticleTeaserModel> topArticleTeaserList) {
        this.topArticleTeaserList = topArticleTeaserList;
    }

    public List<ArticleTeaserModel> getArticleTeaserList() {
        return articleTeaserList;
    }

    public void setArticleTeaserList(List<ArticleTeaserModel> articleTeaserList) {
        this.articleTeaserList = articleTeaserList;
    }
}
