/*
 * Holds the landing-page content for one premium product as read from JSON: a product id plus
 * header, promo teaser, advantages and testimonial sections, each a nested model. Gson fills the
 * fields by the upper-case keys in the annotations, so those strings must match the payload, not
 * the Java names. The getters and setters only read and replace the references.
 */
package de.pelreza.models.webapi.model.v1.premium.smallcapschampion;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;

/**
 * Any key missing from the payload leaves its field null, so callers of each getter must handle a
 * null section.
 */
public class SCCLandingPageInfoModel extends WebapiModel {

    /**
     * Reads the same PRODUCT_ID key that the purchase and SKU models use.
     */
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

}
