/*
 * Holds one product's landing-page payload as Gson maps it from JSON. Each field is filled from
 * the upper-case key in its @SerializedName, and any key missing from the JSON leaves that field
 * null. The object reaches callers nested inside Devisen100LandingPageInfoWrapperModel. The
 * section objects it holds come from the shared premium and video model packages rather than being
 * defined here.
 */
package de.pelreza.models.webapi.model.v1.premium.devisen100;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

public class Devisen100LandingPageInfoModel extends WebapiModel {

    @SerializedName("PRODUCT_ID")
    private String productId;

    @SerializedName("HEADER")
    private PremiumLandingPageHeaderModel header;

    @SerializedName("PROMO_TEASER")
    private PremiumLandingPagePromoTeaserModel promoTeaser;

    @SerializedName("ADVANTAGES")
    private PremiumAdvantagesModel advantages;

    @SerializedName("TESTIMONIAL")
    private PremiumTestimonialModel testimonial;

    @SerializedName("AUTHORS")
    private PremiumAuthorListModel authors;

    @SerializedName("VIDEO_TEASER")
    private VideoTeaserModel videoTeaser;

    /**
     * Gson fills these fields by reflection, not through the setters, so logic added to a setter
     * will not run during parsing; the getters return the stored objects themselves, not copies.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public PremiumLandingPageHeaderModel getHeader() {
        return header;
    }

    public void setHeader(PremiumLandingPageHeaderModel header) {
        this.header = header;
    }

    public PremiumLandingPagePromoTeaserModel getPromoTeaser() {
        return promoTeaser;
    }

    public void setPromoTeaser(PremiumLandingPagePromoTeaserModel promoTeaser) {
        this.promoTeaser = promoTeaser;
    }

    public PremiumAdvantagesModel getAdvantages() {
        return advantages;
    }

    public void setAdvantages(PremiumAdvantagesModel advantages) {
        this.advantages = advantages;
    }

    public PremiumTestimonialModel getTestimonial() {
        return testimonial;
    }

    public void setTestimonial(PremiumTestimonialModel testimonial) {
        this.testimonial = testimonial;
    }

    public PremiumAuthorListModel getAuthors() {
        return authors;
    }

    public void setAuthors(PremiumAuthorListModel authors) {
        this.authors = authors;
    }

    public VideoTeaserModel getVideoTeaser() {
        return videoTeaser;
    }

    public void setVideoTeaser(VideoTeaserModel videoTeaser) {
        this.videoTeaser = videoTeaser;
    }
}
