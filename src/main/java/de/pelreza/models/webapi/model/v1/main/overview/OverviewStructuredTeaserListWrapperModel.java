/*
 * Groups the teasers of an overview page by kind: each JSON key maps to its own typed list, so
 * Gson builds SpecialTeaserModel, ArticleTeaserModel and VideoTeaserModel elements directly. The
 * top/flop part is one nested wrapper object rather than a list, even though its key and field
 * name end in "list". Each field is null when the response omits its key, and the accessors hand
 * out and store the list references without copying them.
 */
package de.pelreza.models.webapi.model.v1.main.overview;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.index.IndexTopFlopWrapperModel;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

import java.util.List;

/**
 * Different types of teasers to present them structured
 */
public class OverviewStructuredTeaserListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * Customer integrations arrive as bare strings, with no model object around each entry.
     */
    @SerializedName("CUSTOMER_INTEGRATION_LIST")
    private List<String> customerIntegrationList;

    @SerializedName("SPECIAL_TEASER_LIST")
    private List<SpecialTeaserModel> specialTeaserList;

    /**
     * Gson expects a JSON object under TOP_FLOP_LIST here, because the field type is a wrapper
     * model and not a List.
     */
    @SerializedName("TOP_FLOP_LIST")
    private IndexTopFlopWrapperModel topFlopList;

    @SerializedName("ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> articleTeaserList;

    @SerializedName("VIDEO_TEASER_LIST")
    private List<VideoTeaserModel> videoTeaserList;

    public List<String> getCustomerIntegrationList() {
        return customerIntegrationList;
    }

    public void setCustomerIntegrationList(List<String> customerIntegrationList) {
        this.customerIntegrationList = customerIntegrationList;
    }

    public List<SpecialTeaserModel> getSpecialTeaserList() {
        return specialTeaserList;
    }

    public void setSpecialTeaserList(List<SpecialTeaserModel> specialTeaserList) {
        this.specialTeaserList = specialTeaserList;
    }

    public IndexTopFlopWrapperModel getTopFlopList() {
        return topFlopList;
    }

    public void setTopFlopList(IndexTopFlopWrapperModel topFlopList) {
        this.topFlopList = topFlopList;
    }

    public List<ArticleTeaserModel> getArticleTeaserList() {
        return articleTeaserList;
    }

    public void setArticleTeaserList(List<ArticleTeaserModel> articleTeaserList) {
        this.articleTeaserList = articleTeaserList;
    }

    public List<VideoTeaserModel> getVideoTeaserList() {
        return videoTeaserList;
    }

    public void setVideoTeaserList(List<VideoTeaserModel> videoTeaserList) {
        this.videoTeaserList = videoTeaserList;
    }
}
