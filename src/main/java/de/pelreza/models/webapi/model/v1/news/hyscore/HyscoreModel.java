/*
 * Holds a JSON record parsed by Gson. It carries text-level values such as sentiment, length,
 * language and description, three lists of nested models and a status object, and exposes each
 * through a plain getter and setter.
 */
package de.pelreza.models.webapi.model.v1.news.hyscore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HyscoreModel {
    @SerializedName("catIAB")
    private List<CatIABModel> catIAB;

    @SerializedName("keywords")
    private List<KeywordModel> keywords;

    @SerializedName("metaKeywords")
    private String metaKeywords;

    @SerializedName("catHS")
    private List<NamedWeightModel> catHS;
    /**
     * Numbers are boxed so a key missing from the JSON stays null, a state the parcel code keeps
     * with its -1 marker instead of turning it into 0.
     */
    @SerializedName("sentiment")
    private Double sentiment;
    @SerializedName("description")
    private String description;
    @SerializedName("textLength")
    private Integer textLength;
    @SerializedName("language")
    private String language;
    @SerializedName("tld")
    private String tld;
    @SerializedName("status")
    private StatusModel status;

    public Double getSentiment() {
        return sentiment;
    }

    public void setSentiment(Double sentiment) {
        this.sentiment = sentiment;
    }

    /**
     * Getters return the stored list itself, so changes a caller makes to it show up in this
     * model.
     */
    public List<NamedWeightModel> getCatHS() {
        return catHS;
    }

    public void setCatHS(List<NamedWeightModel> catHS) {
        this.catHS = catHS;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public List<KeywordModel> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeywordModel> keywords) {
        this.keywords = keywords;
    }

    public List<CatIABModel> getCatIAB() {
        return catIAB;
    }

    public void setCatIAB(List<CatIABModel> catIAB) {
        this.catIAB = catIAB;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getTextLength() {
        return textLength;
    }

    public void setTextLength(Integer textLength) {
        this.textLength = textLength;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTld() {
        return tld;
    }

    public void setTld(String tld) {
        this.tld = tld;
    }

    public StatusModel getStatus() {
        return status;
    }

    public void setStatus(StatusModel status) {
        this.status = status;
    }


}
