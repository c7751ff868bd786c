/*
 * A research group item that adds a start value and an end value, read from DATETIME_START and
 * DATETIME_END, to the fields of ResearchGroupItem.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

public class ResearchGroupTimerangeItem extends ResearchGroupItem {

    /**
     * Boxed Long, so a missing key leaves null instead of 0; nothing here checks that start comes
     * before end.
     */
    @SerializedName("DATETIME_START")
    private Long datetimeStartValue;

    @SerializedName("DATETIME_END")
    private Long datetimeEndValue;


    public Long getDatetimeStartValue() {
        return datetimeStartValue;
    }

    public void setDatetimeStartValue(Long datetimeStartValue) {
        this.datetimeStartValue = datetimeStartValue;
    }

    public Long getDatetimeEndValue() {
        return datetimeEndValue;
    }

    public void setDatetimeEndValue(Long datetimeEndValue) {
        this.datetimeEndValue = datetimeEndValue;
    }
}
