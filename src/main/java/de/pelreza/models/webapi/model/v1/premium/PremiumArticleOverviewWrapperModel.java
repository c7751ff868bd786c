/*
 * Wraps one premium article overview response: a header, a recommendation list teaser, a list of
 * article teasers and two counts. It extends AbstractWebapiWrapperModel and binds each field to an
 * upper-case JSON key, and Gson parses the nested objects into PremiumLandingPageHeaderModel,
 * RecommendationTeaserModel and ArticleTeaserModel instances.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

import java.util.List;

public class PremiumArticleOverviewWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("RECOMMENDATION_LIST_TEASER")
    private RecommendationTeaserModel recommendationListTeaser;

    /**
     * AMOUNT and TOTAL_AMOUNT are kept as boxed Integer, so each is null when its key is absent,
     * and unboxing one without a check throws NullPointerException.
     */
    @SerializedName("AMOUNT")
    private Integer amount;

    @SerializedName("TOTAL_AMOUNT")
    private Integer totalAmount;

    /**
     * Null, not empty, when ARTICLE_TEASER_LIST is absent, and the getter hands back this same
     * list instance rather than a copy.
     */
    @SerializedName("ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> articleTeaserList;

    @SerializedName("HEADER")
    private PremiumLandingPageHeaderModel header;

    public PremiumArticleOverviewWrapperModel() {
    }

    public PremiumLandingPageHeaderModel getHeader() {
        return this.header;
    }

    public void setHeader(PremiumLandingPageHeaderModel header) {
        this.header = header;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public RecommendationTeaserModel getRecommendationListTeaser() {
        return this.recommendationListTeaser;
    }

    public void setRecommendationListTeaser(RecommendationTeaserModel recommendationListTeaser) {
        this.recommendationListTeaser = recommendationListTeaser;
    }

    public List<ArticleTeaserModel> getArticleTeaserList() {
        return this.articleTeaserList;
    }

    public void setArticleTeaserList(List<ArticleTeaserModel> articleTeaserList) {
        this.articleTeaserList = articleTeaserList;
    }
}
