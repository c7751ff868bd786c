/*
 * Describes a premium advantages section parsed from JSON: a headline, an intro text, a list of
 * bullet point strings, a flag for whether those bullets are numbered, and a trailing text. Every
 * value comes from an upper-case key via @SerializedName, and the getters return whatever Gson or
 * a setter last stored.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class PremiumAdvantagesModel extends WebapiModel {

    @SerializedName("HEADLINE")
    private String headline;

    @SerializedName("TEXT")
    private String text;

    /**
     * Null when BULLET_POINT_LIST is absent, and an empty list for an empty JSON array.
     */
    @SerializedName("BULLET_POINT_LIST")
    private List<String> bulletPointList;

    /**
     * Starts false, and Gson leaves it false when IS_NUMBERED_LIST is absent, so bullets count as
     * unnumbered by default.
     */
    @SerializedName("IS_NUMBERED_LIST")
    private boolean isNumberedList = false;

    @SerializedName("POST_TEXT")
    private String postText;


    public PremiumAdvantagesModel() {
    }

    public String getHeadline() {
        return this.headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getBulletPointList() {
        return this.bulletPointList;
    }

    public void setBulletPointList(List<String> bulletPointList) {
        this.bulletPointList = bulletPointList;
    }

    public boolean isNumberedList() {
        return this.isNumberedList;
    }

    public void setIsNumberedList(boolean isNumberedList) {
        this.isNumberedList = isNumberedList;
    }

    public String getPostText() {
        return this.postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

}
