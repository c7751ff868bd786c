/*
 * Describes one entry of the SKU_LIST array: its SKU string, an active flag and the product id it
 * belongs to.
 */
package de.pelreza.models.webapi.model.v1.purchase;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class PurchaseSkuModel extends WebapiModel {

    @SerializedName("SKU")
    private String skuValue;
    /**
     * Stays false when ACTIVE is absent, because Gson builds the object through the implicit
     * no-argument constructor; the setIsActive name has no effect on parsing.
     */
    @SerializedName("ACTIVE")
    private boolean active = false;
    @SerializedName("PRODUCT_ID")
    private String productId;

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public boolean isActive() {
        return active;
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
