/*
 * Holds the landing-page data for this premium product as Gson reads it: product id, header, promo
 * teaser, advantages, testimonial and authors. It has the same fields as the BBK page model except
 * the video teaser, so Gson skips a VIDEO_TEASER key here. Fields stay null when their key is
 * absent, and the setters let code build the same structure by hand.
 */
package de.pelreza.models.webapi.model.v1.premium.cot;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;

public class COTLandingPageInfoModel extends WebapiModel {

    /**
     * The JSON key comes only from the annotation, so renaming this field or its accessors leaves
     * the JSON format unchanged, while changing the annotation string changes it.
     */
    @SerializedName("PRODUCT_ID")
    private String productId;

    @SerializedName("HEADER")
    private PremiumLandingPageHeaderModel header;

    @SerializedName("PROMO_TEASER")
    private PremiumLandingPagePromoTeaserModel promoTeaser;

    @SerializedName("ADVANTAGES")
    private PremiumAdvantagesModel advantages;

    /**
     * Testimonial block from TESTIMONIAL, null when the response leaves it out.
     */
    @SerializedName("TESTIMONIAL")
    private PremiumTestimonialModel testimonial;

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

    public PremiumAuthorListModel getAuthors() {
        return authors;
    }

    public void setAuthors(PremiumAuthorListModel authors) {
        this.authors = authors;
    }
}
