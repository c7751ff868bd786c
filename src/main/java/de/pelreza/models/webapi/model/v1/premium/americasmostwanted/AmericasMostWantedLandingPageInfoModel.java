/*
 * Holds the landing-page content for this premium product as Gson maps it: product id, header,
 * promo teaser, advantages and an author list. Unlike the other page models here, it has no
 * testimonial or video teaser field, so Gson skips those keys if a response contains them. Any key
 * that is missing leaves its field null.
 */
package de.pelreza.models.webapi.model.v1.premium.americasmostwanted;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAuthorListModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPagePromoTeaserModel;

public class AmericasMostWantedLandingPageInfoModel extends WebapiModel {

    /**
     * Product identifier from PRODUCT_ID, left null when the key is absent.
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
     * Typed as PremiumAuthorListModel rather than as a Java List, so Gson parses the AUTHORS value
     * using that class's own field mapping.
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

    public PremiumAuthorListModel getAuthors() {
        return authors;
    }

    public void setAuthors(PremiumAuthorListModel authors) {
        this.authors = authors;
    }
}
