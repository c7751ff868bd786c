/*
 * Carries the landing-page data for this premium product, filled by Gson from upper-case JSON
 * keys: header, promo teaser, advantages, testimonial, video teaser and authors. It has both the
 * testimonial and video teaser of the AktienSensor page and the author list of the
 * AmericasMostWanted page, but has no advantages list or badge flag. Each getter returns its field
 * exactly as Gson set it, so any part missing from the response comes back null.
 */
package de.pelreza.models.webapi.model.v1.premium.bernecker;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

public class BBKLandingPageInfoModel extends WebapiModel {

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

    /**
     * The video teaser uses the shared model from the video package rather than a premium type, so
     * this part of the JSON follows that model's keys.
     */
    @SerializedName("VIDEO_TEASER")
    private VideoTeaserModel videoTeaser;

    /**
     * Filled from AUTHORS; a missing key leaves null, which callers of getAuthors must handle.
     */
    @SerializedName("AUTHORS")
    private PremiumAuthorListModel authors;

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

    public VideoTeaserModel getVideoTeaser() { return videoTeaser; }

    public void setVideoTeaser(VideoTeaserModel videoTeaser) { this.videoTeaser = videoTeaser; }

    public PremiumAuthorListModel getAuthors() {
        return authors;
    }

    public void setAuthors(PremiumAuthorListModel authors) {
        this.authors = authors;
    }
}
