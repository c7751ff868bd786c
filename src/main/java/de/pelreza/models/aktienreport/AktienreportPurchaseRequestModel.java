/*
 * Gson-mapped request body for a report purchase, carrying an ISIN, a date string and three
 * separate purchase-data strings, each under the JSON key named in its @SerializedName. Plain
 * setters fill the fields with no checks. With Gson's default settings, any field left null is
 * left out of the serialized JSON.
 */
package de.pelreza.models.aktienreport;

import com.google.gson.annotations.SerializedName;

public class AktienreportPurchaseRequestModel {

    @SerializedName("isin")
    private String isin;

    /**
     * The three purchase-data fields are independent, and the class does not require exactly one
     * of them to be set.
     */
    @SerializedName("purchaseGoogleReceiptData")
    private String purchaseGoogleReceiptData;

    @SerializedName("purchaseAppleReceiptData")
    private String purchaseAppleReceiptData;

    @SerializedName("purchasePayPalData")
    private String purchasePayPalData;

    /**
     * Stored as free text, so no date format is enforced here.
     */
    @SerializedName("date")
    private String date;

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getPurchaseGoogleReceiptData() {
        return purchaseGoogleReceiptData;
    }

    public void setPurchaseGoogleReceiptData(String purchaseGoogleReceiptData) {
        this.purchaseGoogleReceiptData = purchaseGoogleReceiptData;
    }

    public String getPurchaseAppleReceiptData() {
        return purchaseAppleReceiptData;
    }

    public void setPurchaseAppleReceiptData(String purchaseAppleReceiptData) {
        this.purchaseAppleReceiptData = purchaseAppleReceiptData;
    }

    public String getPurchasePayPalData() {
        return purchasePayPalData;
    }

    public void setPurchasePayPalData(String purchasePayPalData) {
        this.purchasePayPalData = purchasePayPalData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
