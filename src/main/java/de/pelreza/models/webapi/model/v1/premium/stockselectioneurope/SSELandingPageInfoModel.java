/*
 * Holds landing-page content for another premium product, with the same five keys as
 * SCCLandingPageInfoModel plus a VIDEO_TEASER section. The two classes share no type beyond
 * WebapiModel, so a change to one key set must be repeated in the other by hand. Gson binds each
 * field by its annotation key, and absent keys leave fields null.
 */
package de.pelreza.models.webapi.model.v1.premium.stockselectioneurope;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

public class SSELandingPageInfoModel extends WebapiModel {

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
     * Only this landing-page model declares VIDEO_TEASER; Gson by default skips unknown keys, so
     * the same key in a payload read as SCCLandingPageInfoModel is dropped without error.
     */
    @SerializedName("VIDEO_TEASER")
    private VideoTeaserModel videoTeaser;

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

    /**
     * Returns null when the payload had no VIDEO_TEASER key, so a page built from it must handle
     * the teaser being absent.
     */
    public VideoTeaserModel getVideoTeaser() {
        return videoTeaser;
    }

    public void setVideoTeaser(VideoTeaserModel videoTeaser) {
        this.videoTeaser = videoTeaser;
    }

}
