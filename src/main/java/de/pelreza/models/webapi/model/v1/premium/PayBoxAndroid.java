/*
 * Holds Android payment-box data that Gson reads from JSON: two lists of product id strings and
 * three promo text strings, each bound to an upper-case key by @SerializedName. It extends PayBox
 * and exposes every field through a plain getter and setter pair.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayBoxAndroid extends PayBox {

    /**
     * ACTIVE_SKUS and PROMO_SKUS are separate keys, and a key absent from the JSON leaves its list
     * null rather than empty, so callers must check before iterating.
     */
    @SerializedName("ACTIVE_SKUS")
    private List<String> activeProductIdList;

    @SerializedName("PROMO_SKUS")
    private List<String> promoProductIdList;

    @SerializedName("PROMO_BADGE_TEXT")
    private String promoBadgeText;

    @SerializedName("PROMO_HEADLINE")
    private String promoHeadline;

    @SerializedName("PROMO_TEXT")
    private String promoText;

    /**
     * Returns the stored list instance itself, so changes a caller makes to it show up in this
     * model.
     */
    public List<String> getActiveProductIdList() {
        return this.activeProductIdList;
    }

    public void setActiveProductIdList(List<String> activeProductIdList) {
        this.activeProductIdList = activeProductIdList;
    }

    public List<String> getPromoProductIdList() {
        return this.promoProductIdList;
    }

    public void setPromoProductIdList(List<String> promoProductIdList) {
        this.promoProductIdList = promoProductIdList;
    }

    public String getPromoBadgeText() {
        return this.promoBadgeText;
    }

    public void setPromoBadgeText(String promoBadgeText) {
        this.promoBadgeText = promoBadgeText;
    }

    public String getPromoHeadline() {
        return this.promoHeadline;
    }

    public void setPromoHeadline(String headline) {
        this.promoHeadline = headline;
    }

    public String getPromoText() {
        return this.promoText;
    }

    public void setPromoText(String text) {
        this.promoText = text;
    }
}
