/*
 * Holds header data for premium pages parsed from JSON: a photo, a main text, a subtext, a promo
 * badge text and a background color. The same type is embedded under the HEADER key by
 * PremiumArticleOverviewWrapperModel and by RecommendationDetailModel.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

public class PremiumLandingPageHeaderModel extends WebapiModel {

    @SerializedName("PHOTO")
    private PhotoModel photo;

    @SerializedName("TEXT")
    private String text;

    @SerializedName("SUBTEXT")
    private String subtext;

    @SerializedName("PROMO_BADGE_TEXT")
    private String promoBadgeText;

    /**
     * Stored as a boxed Integer read from BACKGROUND_COLOR, so it stays null when the key is
     * absent and a caller must check before unboxing it to an int.
     */
    @SerializedName("BACKGROUND_COLOR")
    private Integer backgroundColor;

    public PremiumLandingPageHeaderModel() {
    }

    public PhotoModel getPhoto() {
        return this.photo;
    }

    public void setPhoto(PhotoModel photo) {
        this.photo = photo;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubtext() {
        return this.subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getPromoBadgeText() {
        return this.promoBadgeText;
    }

    public void setPromoBadgeText(String promoBadgeText) {
        this.promoBadgeText = promoBadgeText;
    }

    public Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
