/*
 * Carries one promo block parsed from JSON: a badge text, a headline and a body text under the
 * keys PROMO_BADGE_TEXT, HEADLINE and TEXT.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class PayBoxPromo extends WebapiModel {
/**
 * Gson builds instances through this no-arg constructor and then sets the three fields, and any
 * key not present stays null.
 */
public PayBoxPromo(){}

    @SerializedName("PROMO_BADGE_TEXT")
    private String promoBadgeText;

    @SerializedName("HEADLINE")
    private String headline;

    @SerializedName("TEXT")
    private String text;

    public String getHeadline() {
        return this.headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getPromoBadgeText() {
        return this.promoBadgeText;
    }

    public void setPromoBadgeText(String promoBadgeText) {
        this.promoBadgeText = promoBadgeText;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
