/*
 * Wraps the list of product configurations returned under PREMIUM_PRODUCT_CONFIGURATION_LIST, with
 * each element parsed by Gson into a PremiumProductConfigurationModel.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class PremiumProductConfigurationListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * Null when the key is absent, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("PREMIUM_PRODUCT_CONFIGURATION_LIST")
    private List<PremiumProductConfigurationModel> productConfigurationList;

    public PremiumProductConfigurationListWrapperModel() {
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PremiumProductConfigurationModel> getProductConfigurationList() {
        return this.productConfigurationList;
    }

    public void setProductConfigurationList(List<PremiumProductConfigurationModel> productConfigurationList) {
        this.productConfigurationList = productConfigurationList;
    }

}
