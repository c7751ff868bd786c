/*
 * Holds the detail view of one recommendation parsed from JSON: a page header, two integer ids, a
 * product code, a teaser for the buy recommendation article, the recommendation itself as a
 * RecommendationModel, and a list of further article teasers. Each field is bound to an upper-case
 * key, and the class has no logic beyond its getters and setters.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

import java.util.List;

public class RecommendationDetailModel extends WebapiModel {

    @SerializedName("HEADER")
    private PremiumLandingPageHeaderModel header;

    /**
     * ID_RECOMMENDATION and ID_RECOMMENDATION_LIST are boxed Integer, so either is null when its
     * key is absent and must be checked before unboxing.
     */
    @SerializedName("ID_RECOMMENDATION")
    private Integer idRecommendation;

    @SerializedName("ID_RECOMMENDATION_LIST")
    private Integer idRecommendationList;

    @SerializedName("PRODUCT_CODE")
    private String productCode;

    /**
     * A single ArticleTeaserModel, kept apart from the list under ARTICLE_TEASER_LIST below, and
     * the two are read from separate keys.
     */
    @SerializedName("BUY_RECOMMENDATION_ARTICLE_TEASER")
    private ArticleTeaserModel buyRecommendationArticleTeaser;

    @SerializedName("PREMIUM_RECOMMENDATION")
    private RecommendationModel premiumRecommendation;

    /**
     * Null when ARTICLE_TEASER_LIST is absent, and the getter returns the stored instance, so
     * callers share it.
     */
    @SerializedName("ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> articleTeaserList;

    public RecommendationDetailModel() {
    }

    public PremiumLandingPageHeaderModel getHeader() {
        return this.header;
    }

    public void setHeader(PremiumLandingPageHeaderModel header) {
        this.header = header;
    }

    public Integer getIdRecommendation() {
        return this.idRecommendation;
    }

    public void setIdRecommendation(Integer idRecommendation) {
        this.idRecommendation = idRecommendation;
    }

    public Integer getIdRecommendationList() {
        return this.idRecommendationList;
    }

    public void setIdRecommendationList(Integer idRecommendationList) {
        this.idRecommendationList = idRecommendationList;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public ArticleTeaserModel getBuyRecommendationArticleTeaser() {
        return this.buyRecommendationArticleTeaser;
    }

    public void setBuyRecommendationArticleTeaser(ArticleTeaserModel buyRecommendationArticleTeaser) {
        this.buyRecommendationArticleTeaser = buyRecommendationArticleTeaser;
    }

    public RecommendationModel getPremiumRecommendation() {
        return this.premiumRecommendation;
    }

    public void setPremiumRecommendation(RecommendationModel premiumRecommendation) {
        this.premiumRecommendation = premiumRecommendation;
    }

    public List<ArticleTeaserModel> getArticleTeaserList() {
        return this.articleTeaserList;
    }

    public void setArticleTeaserList(List<ArticleTeaserModel> articleTeaserList) {
        this.articleTeaserList = articleTeaserList;
    }

}
