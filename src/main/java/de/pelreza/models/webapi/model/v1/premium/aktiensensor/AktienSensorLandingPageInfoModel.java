/*
 * Holds the landing-page content for one premium product as Gson reads it from a response, with
 * each field filled from the upper-case JSON key in its annotation. The nested parts (header,
 * promo teaser, advantages, testimonial, video teaser) are their own model types, and this class
 * only groups them for whatever code renders the page. A key missing from the JSON leaves its
 * field at its starting value, which is null for the object fields and false for the badge flag.
 */
package de.pelreza.models.webapi.model.v1.premium.aktiensensor;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel;

import java.util.List;

public class AktienSensorLandingPageInfoModel extends WebapiModel {

    /**
     * Product identifier from PRODUCT_ID, kept as a String and left null when the key is absent.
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
     * Starts as false, so a response without this key reads as disabled; Gson keeps this starting
     * value because the class has an implicit no-arg constructor.
     */
    @SerializedName("AKTIEN_SENSOR_PROMO_BADGE_ENABLED")
    private boolean premiumAktienSensorPromoBadgeEnabled = false;

    /**
     * A list of advantage blocks kept next to the single ADVANTAGES object; Gson fills the two
     * separately, so either one may be null while the other is set.
     */
    @SerializedName("ADVANTAGES_LIST")
    private List<PremiumAdvantagesModel> advantagesList;

    @SerializedName("TESTIMONIAL")
    private PremiumTestimonialModel testimonial;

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

    public boolean isPremiumAktienSensorPromoBadgeEnabled() {
        return premiumAktienSensorPromoBadgeEnabled;
    }

    /**
     * Gson binds by field and not by accessor, so neither this setter's name nor its parameter
     * name affects the AKTIEN_SENSOR_PROMO_BADGE_ENABLED key.
     */
    public void setIsPremiumAktienSensorPromoBadgeEnabled(boolean premiumPortfolioPromoBadgeEnabled) {
        this.premiumAktienSensorPromoBadgeEnabled = premiumPortfolioPromoBadgeEnabled;
    }

    public List<PremiumAdvantagesModel> getAdvantagesList() {
        return advantagesList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list also show through
     * getAdvantagesList.
     */
    public void setAdvantagesList(List<PremiumAdvantagesModel> advantagesList) {
        this.advantagesList = advantagesList;
    }

    public PremiumTestimonialModel getTestimonial() {
        return testimonial;
    }

    public void setTestimonial(PremiumTestimonialModel testimonial) {
        this.testimonial = testimonial;
    }

    public VideoTeaserModel getVideoTeaser() {
        return videoTeaser;
    }

    public void setVideoTeaser(VideoTeaserModel videoTeaser) {
        this.videoTeaser = videoTeaser;
    }
}
