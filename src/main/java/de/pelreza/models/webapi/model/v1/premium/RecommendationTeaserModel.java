/*
 * Holds four text fields and a list id mapped by Gson from JSON, each exposed through a plain
 * getter and setter.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class RecommendationTeaserModel extends WebapiModel {

    /**
     * Uses the same ID_RECOMMENDATION_LIST key as RecommendationModel, so a teaser and
     * recommendations can be matched by this Integer; it is null when the key is missing.
     */
    @SerializedName("ID_RECOMMENDATION_LIST")
    private Integer idRecommendationList;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("TEXT")
    private String text;

    /**
     * Any of the four text keys may be absent, which leaves its String null rather than empty.
     */
    @SerializedName("PROMO_BADGE_TEXT")
    private String promoBadgeText;

    @SerializedName("BUTTON_TEXT")
    private String buttonText;

    public Integer getIdRecommendationList() {
        return idRecommendationList;
    }

    public void setIdRecommendationList(Integer idRecommendationList) {
        this.idRecommendationList = idRecommendationList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPromoBadgeText() {
        return promoBadgeText;
    }

    public void setPromoBadgeText(String promoBadgeText) {
        this.promoBadgeText = promoBadgeText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
