/*
 * Holds one text item from the web API, with content, headline and publication time, each filled
 * by Gson from its key.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Model for a "text on" to be displayed.
 */
public class TextOnModel extends WebapiModel {

    @SerializedName("CONTENT")
    private String content;

    @SerializedName("HEADLINE")
    private String headline;

    /**
     * The publication time arrives twice: as text in DATETIME_PUBLICATION and as a number in
     * DATETIME_PUBLICATION_R. The two fields are set independently, and nothing here keeps them in
     * step.
     */
    @SerializedName("DATETIME_PUBLICATION")
    private String datetimePublication;

    /**
     * Boxed Long, so a missing DATETIME_PUBLICATION_R leaves it null instead of 0.
     */
    @SerializedName("DATETIME_PUBLICATION_R")
    private Long datetimePublicationValue;

    public String getDatetimePublication() {
        return datetimePublication;
    }

    public void setDatetimePublication(String datetimePublication) {
        this.datetimePublication = datetimePublication;
    }

    public Long getDatetimePublicationValue() {
        return datetimePublicationValue;
    }

    public void setDatetimePublicationValue(Long datetimePublicationValue) {
        this.datetimePublicationValue = datetimePublicationValue;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
