/*
 * Bundles a product id with header, advantages and FAQ objects, each mapped by Gson from its own
 * key and built from types in the premium and meta packages; AdfreeLandingPageInfoWrapperModel
 * holds it under PELREZA_ADFREE_LANDINGPAGE_INFO.
 */
package de.pelreza.models.webapi.model.v1.premium.adfree;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.meta.FaqCategoryModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumAdvantagesModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumLandingPageHeaderModel;

public class AdfreeLandingPageInfoModel extends WebapiModel {

    /**
     * PRODUCT_ID is kept as a String, so an id is stored as text and never parsed as a number.
     */
    @SerializedName("PRODUCT_ID")
    private String productId;

    @SerializedName("HEADER")
    private PremiumLandingPageHeaderModel header;

    /**
     * Each nested object is null when its key is absent, so reading its fields needs a null check
     * first.
     */
    @SerializedName("ADVANTAGES")
    private PremiumAdvantagesModel advantages;

    @SerializedName("FAQ")
    private FaqCategoryModel faq;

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

    public PremiumAdvantagesModel getAdvantages() {
        return advantages;
    }

    public void setAdvantages(PremiumAdvantagesModel advantages) {
        this.advantages = advantages;
    }

    public FaqCategoryModel getFaq() {
        return faq;
    }

    public void setFaq(FaqCategoryModel faq) {
        this.faq = faq;
    }
}
