/*
 * Holds the six lists that make up one Commerzbank microsite response. Gson binds each list to the
 * upper-case JSON key in its @SerializedName, not to the field name. The class does no work of its
 * own: Gson or calling code fills the fields. The getters hand back the same list references that
 * were stored, so changing a returned list changes the model. A key missing from the JSON leaves
 * its field null rather than an empty list, so readers must check for null.
 */
package de.pelreza.models.webapi.model.v1.customer.commerzbank;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;
import de.pelreza.models.webapi.model.v1.customer.CustomerDocumentModel;
import de.pelreza.models.webapi.model.v1.customer.ProductListSegmentModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

import java.util.List;

/**
 *
 * Commerzbank microsite model
 */
public class CommerzbankMicrositeWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("VIDEO_TEASER_LIST")
    private List<VideoTeaserModel> videoTeaserList;

    @SerializedName("PRODUCT_LIST")
    private List<ProductListSegmentModel> productList;

    /**
     * Newsletters and publications share the CustomerDocumentModel element type, so only the key
     * NEWSLETTER_LIST or PUBLICATION_LIST decides which field a document array lands in.
     */
    @SerializedName("NEWSLETTER_LIST")
    private List<CustomerDocumentModel> newsletterList;

    @SerializedName("PUBLICATION_LIST")
    private List<CustomerDocumentModel> publicationList;

    /**
     * Both article teaser lists use ArticleTeaserModel; as with the document lists, the JSON key
     * alone separates them.
     */
    @SerializedName("IDEAS_TEASER_LIST")
    private List<ArticleTeaserModel> ideasTeaserList;

    @SerializedName("COMMODITIES_TEASER_LIST")
    private List<ArticleTeaserModel> commoditiesTeaserList;

    public List<VideoTeaserModel> getVideoTeaserList() {
        return videoTeaserList;
    }

    public void setVideoTeaserList(List<VideoTeaserModel> videoTeaserList) {
        this.videoTeaserList = videoTeaserList;
    }

    public List<ProductListSegmentModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListSegmentModel> productList) {
        this.productList = productList;
    }

    public List<CustomerDocumentModel> getNewsletterList() {
        return newsletterList;
    }

    public void setNewsletterList(List<CustomerDocumentModel> newsletterList) {
        this.newsletterList = newsletterList;
    }

    public List<CustomerDocumentModel> getPublicationList() {
        return publicationList;
    }

    public void setPublicationList(List<CustomerDocumentModel> publicationList) {
        this.publicationList = publicationList;
    }

    public List<ArticleTeaserModel> getIdeasTeaserList() {
        return ideasTeaserList;
    }

    public void setIdeasTeaserList(List<ArticleTeaserModel> ideasTeaserList) {
        this.ideasTeaserList = ideasTeaserList;
    }

    public List<ArticleTeaserModel> getCommoditiesTeaserList() {
        return commoditiesTeaserList;
    }

    public void setCommoditiesTeaserList(List<ArticleTeaserModel> commoditiesTeaserList) {
        this.commoditiesTeaserList = commoditiesTeaserList;
    }
}
