/*
 * Carries one Google Play purchase record decoded from JSON: order id, package name, product id,
 * purchase token, purchase state, and purchase, start and expiry times plus auto-renewing and
 * expired flags. As in the Apple model, each time is kept both as a String and as a Long under the
 * same key with an _R suffix, and neither is derived from the other. The Apple and Google models
 * share no type beyond AbstractWebapiWrapperModel, so code handling both must read each through
 * its own getters.
 */
package de.pelreza.models.webapi.model.v1.purchase;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class GooglePurchaseWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("ORDER_ID")
    private String orderId;
    @SerializedName("PACKAGE_NAME")
    private String packageName;
    @SerializedName("PRODUCT_ID")
    private String productId;
    @SerializedName("DATETIME_PURCHASE_R")
    private Long purchaseTimeMillis;
    @SerializedName("DATETIME_PURCHASE")
    private String purchaseDate;
    /**
     * Held as a boxed Long rather than a primitive, so a missing PURCHASE_STATE yields null;
     * callers comparing it to a number must check for null first.
     */
    @SerializedName("PURCHASE_STATE")
    private Long purchaseState;
    @SerializedName("PURCHASE_TOKEN")
    private String purchaseToken;
    /**
     * Start time is its own String and Long pair beside the purchase time; the class keeps no
     * ordering or link between them.
     */
    @SerializedName("DATETIME_START_R")
    private Long startTimeMillis;
    @SerializedName("DATETIME_START")
    private String startDate;
    @SerializedName("DATETIME_EXPIRY_R")
    private Long expiryTimeMillis;
    @SerializedName("DATETIME_EXPIRY")
    private String expiryDate;
    /**
     * Both flags default to false when their keys are absent, since Gson builds the object through
     * the implicit no-argument constructor.
     */
    @SerializedName("IS_AUTORENEWING")
    private boolean autoRenewing = false;
    @SerializedName("IS_EXPIRED")
    private boolean expired = false;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Long getPurchaseTimeMillis() {
        return purchaseTimeMillis;
    }

    public void setPurchaseTimeMillis(Long purchaseTimeMillis) {
        this.purchaseTimeMillis = purchaseTimeMillis;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public Long getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(Long purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public Long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(Long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public void setExpiryTimeMillis(Long expiryTimeMillis) {
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    /**
     * Setter names carry an Is prefix; Gson binds by field and annotation, so renaming these
     * methods leaves parsing unchanged.
     */
    public void setIsAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setIsExpired(boolean expired) {
        this.expired = expired;
    }

}
