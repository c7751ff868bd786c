/*
 * Decodes the SKU_LIST array into PurchaseSkuModel entries; the getter returns the stored list
 * itself, so edits through it change this object, and it is null when the key is missing.
 */
package de.pelreza.models.webapi.model.v1.purchase;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class PurchaseSkuListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("SKU_LIST")
    private List<PurchaseSkuModel> skuList;

    public List<PurchaseSkuModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<PurchaseSkuModel> skuList) {
        this.skuList = skuList;
    }

}
