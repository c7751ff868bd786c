/*
 * Carries one Apple in-app purchase record as decoded from JSON: ids for the product, the
 * transaction and the original transaction, a web order line item id, and purchase, original
 * purchase, expiry and cancellation times plus an expired flag. Each time comes twice, as a String
 * under one key and as a Long under the same key with an _R suffix. The class stores both as given
 * and never derives one from the other, so code that changes one must set its pair too.
 */
package de.pelreza.models.webapi.model.v1.purchase;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class ApplePurchaseWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("DATETIME_CANCELLATION")
    private String cancellationDate;
    /**
     * Boxed Long, so an absent or JSON null cancellation time stays null rather than 0; unboxing
     * it to long without a check throws NullPointerException.
     */
    @SerializedName("DATETIME_CANCELLATION_R")
    private Long cancellationTimeMillis;
    @SerializedName("DATETIME_EXPIRY")
    private String expiryDate;
    @SerializedName("DATETIME_EXPIRY_R")
    private Long expiryTimeMillis;
    /**
     * Gson creates the object through the implicit no-argument constructor, so when IS_EXPIRED is
     * absent this field keeps false.
     */
    @SerializedName("IS_EXPIRED")
    private boolean expired = false;
    @SerializedName("ORIGINAL_DATETIME_PURCHASE")
    private String originalPurchaseDate;
    @SerializedName("ORIGINAL_DATETIME_PURCHASE_R")
    private Long originalPurchaseTimeMillis;
    @SerializedName("ORIGINAL_TRANSACTION_ID")
    private String originalTransactionId;
    @SerializedName("PRODUCT_ID")
    private String productId;
    @SerializedName("DATETIME_PURCHASE")
    private String purchaseDate;
    @SerializedName("DATETIME_PURCHASE_R")
    private Long purchaseTimeMillis;
    @SerializedName("TRANSACTION_ID")
    private String transactionId;
    /**
     * Boxed Long, so it is null when WEB_ORDER_LINE_ITEM_ID is missing.
     */
    @SerializedName("WEB_ORDER_LINE_ITEM_ID")
    private Long webOrderLineItemId;

    public Long getWebOrderLineItemId() {
        return webOrderLineItemId;
    }

    public void setWebOrderLineItemId(Long webOrderLineItemId) {
        this.webOrderLineItemId = webOrderLineItemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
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

    public Long getOriginalPurchaseTimeMillis() {
        return originalPurchaseTimeMillis;
    }

    public void setOriginalPurchaseTimeMillis(Long originalPurchaseTimeMillis) {
        this.originalPurchaseTimeMillis = originalPurchaseTimeMillis;
    }

    public String getOriginalPurchaseDate() {
        return originalPurchaseDate;
    }

    public void setOriginalPurchaseDate(String originalPurchaseDate) {
        this.originalPurchaseDate = originalPurchaseDate;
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

    public Long getCancellationTimeMillis() {
        return cancellationTimeMillis;
    }

    public void setCancellationTimeMillis(Long cancellationTimeMillis) {
        this.cancellationTimeMillis = cancellationTimeMillis;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    /**
     * The flag is returned as sent and is not checked against expiryTimeMillis, so the two can
     * disagree.
     */
    public boolean isExpired() {
        return expired;
    }

    /**
     * Named setIsExpired rather than setExpired; Gson writes the field directly and does not call
     * setters, so this name does not affect parsing.
     */
    public void setIsExpired(boolean expired) {
        this.expired = expired;
    }

}
