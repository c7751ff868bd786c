/*
 * Wraps the list of product teasers returned under PREMIUM_PRODUCT_TEASER_LIST, with each element
 * parsed into a PremiumProductTeaserModel.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class PremiumProductTeaserListWrapperModel extends AbstractWebapiWrapperModel {
    /**
     * Null when the key is absent and empty for an empty JSON array, and the getter returns this
     * same instance.
     */
    @SerializedName("PREMIUM_PRODUCT_TEASER_LIST")
    private List<PremiumProductTeaserModel> productTeaserList;

    public PremiumProductTeaserListWrapperModel() {
    }

    public List<PremiumProductTeaserModel> getProductTeaserList() {
        return this.productTeaserList;
    }

    public void setProductTeaserList(List<PremiumProductTeaserModel> productTeaserList) {
        this.productTeaserList = productTeaserList;
    }
}
