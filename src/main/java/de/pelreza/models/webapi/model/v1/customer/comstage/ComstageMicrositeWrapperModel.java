/*
 * Carries the lists of one Comstage microsite response, each filled by Gson from the JSON key
 * named in its @SerializedName. Getters and setters pass the list references through without
 * copying, and a key absent from the JSON leaves its field null.
 */
package de.pelreza.models.webapi.model.v1.customer.comstage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.customer.CustomerDocumentModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

import java.util.List;

/**
 *
 * Comstage microsite model
 */
public class ComstageMicrositeWrapperModel extends AbstractWebapiWrapperModel {
    /**
     * TOP_VIDEO_TEASER_LIST and VIDEO_TEASER_LIST are read independently into two lists of the
     * same element type; nothing here removes a teaser that appears in both.
     */
    @SerializedName("TOP_VIDEO_TEASER_LIST")
    private List<VideoTeaserModel> topVideoTeaserList;

    @SerializedName("VIDEO_TEASER_LIST")
    private List<VideoTeaserModel> videoTeaserList;

    /**
     * Unlike the Commerzbank and HVB microsite models, PRODUCT_LIST here maps to PriceModel
     * elements, so the same key yields a different shape depending on the microsite class used.
     */
    @SerializedName("PRODUCT_LIST")
    private List<PriceModel> productList;

    @SerializedName("NEWSLETTER_LIST")
    private List<CustomerDocumentModel> newsletterList;

    @SerializedName("PUBLICATION_LIST")
    private List<CustomerDocumentModel> publicationList;

    public List<VideoTeaserModel> getTopVideoTeaserList() {
        return topVideoTeaserList;
    }

    public void setTopVideoTeaserList(List<VideoTeaserModel> topVideoTeaserList) {
        this.topVideoTeaserList = topVideoTeaserList;
    }

    public List<VideoTeaserModel> getVideoTeaserList() {
        return videoTeaserList;
    }

    public void setVideoTeaserList(List<VideoTeaserModel> videoTeaserList) {
        this.videoTeaserList = videoTeaserList;
    }

    public List<PriceModel> getProductList() {
        return productList;
    }

    public void setProductList(List<PriceModel> productList) {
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
}
