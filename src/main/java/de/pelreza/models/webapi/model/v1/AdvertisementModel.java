/*
 * Gson-mapped advertisement settings from the web API. Each field binds to an upper-case JSON key
 * through SerializedName and is exposed by a plain getter and setter. The Parcelable wrapper
 * copies these fields by their Java names as strings, so renaming a field here also requires
 * changing the matching names in both its write and read.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.news.hyscore.HyscoreModel;

public class AdvertisementModel extends WebapiModel {
    /**
     * Primitive with an initializer, so it stays false when the JSON key is absent; the reference
     * fields below default to null instead.
     */
    @SerializedName("DFP_ENABLED")
    private boolean dfpEnabled = false;
    @SerializedName("DFP_KEYWORD")
    private String dfpKeyword;
    @SerializedName("DFP_LABEL")
    private String dfpLabel;
    @SerializedName("AD_UNIT_2")
    private String adUnit2;
    @SerializedName("PUBLISHER_ID")
    private String publisherId;
    @SerializedName("CONTENTPARTNER_ID")
    private String contentPartnerId;
    @SerializedName("DATAPROVIDER_ID")
    private String dataProviderId;
    @SerializedName("TECHPARTNER_ID")
    private String techPartnerId;
    /**
     * Nested model that the Parcelable wrapper serializes through its own wrapper, sharing the
     * identity collection.
     */
    @SerializedName("HYSCORE")
    private HyscoreModel hyscore;
    @SerializedName("CONTENT_TYPE")
    private String contentType;
    /**
     * Text form of the partner purchase date, parceled as a plain string that may be null.
     */
    @SerializedName("PURCHASED_DATE_PARTNER")
    private String purchasedDatePartner;
    /**
     * Numeric counterpart from the PURCHASED_DATE_PARTNER_R key. A Long rather than long, so it
     * can be null; the wrapper keeps that null across parceling with a marker int.
     */
    @SerializedName("PURCHASED_DATE_PARTNER_R")
    private Long purchasedDatePartnerValue;

    public boolean isDfpEnabled() {
        return dfpEnabled;
    }

    /**
     * Named setIsDfpEnabled while the getter is isDfpEnabled. Code that looks up accessors by the
     * usual bean naming will not pair the two.
     */
    public void setIsDfpEnabled(boolean dfpEnabled) {
        this.dfpEnabled = dfpEnabled;
    }

    public String getDfpKeyword() {
        return dfpKeyword;
    }

    public void setDfpKeyword(String dfpKeyword) {
        this.dfpKeyword = dfpKeyword;
    }

    public String getDfpLabel() {
        return dfpLabel;
    }

    public void setDfpLabel(String dfpLabel) {
        this.dfpLabel = dfpLabel;
    }

    public String getAdUnit2() {
        return adUnit2;
    }

    public void setAdUnit2(String adUnit2) {
        this.adUnit2 = adUnit2;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getContentPartnerId() {
        return contentPartnerId;
    }

    public void setContentPartnerId(String contentPartnerId) {
        this.contentPartnerId = contentPartnerId;
    }

    public String getDataProviderId() {
        return dataProviderId;
    }

    public void setDataProviderId(String dataProviderId) {
        this.dataProviderId = dataProviderId;
    }

    public String getTechPartnerId() {
        return techPartnerId;
    }

    public void setTechPartnerId(String techPartnerId) {
        this.techPartnerId = techPartnerId;
    }

    public HyscoreModel getHyscore() {
        return hyscore;
    }

    public void setHyscore(HyscoreModel hyscore) {
        this.hyscore = hyscore;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPurchasedDatePartner() {
        return purchasedDatePartner;
    }

    public void setPurchasedDatePartner(String purchasedDatePartner) {
        this.purchasedDatePartner = purchasedDatePartner;
    }

    public Long getPurchasedDatePartnerValue() {
        return purchasedDatePartnerValue;
    }

    public void setPurchasedDatePartnerValue(Long purchasedDatePartnerValue) {
        this.purchasedDatePartnerValue = purchasedDatePartnerValue;
    }
}
