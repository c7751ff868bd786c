/*
 * Extends StockpulseTitleModel with one extra Gson field, NAME_TITLE; the inherited title fields
 * are read from the same JSON object.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Stockpulse title named model
 */
public class StockpulseNamedTitleModel extends StockpulseTitleModel {

    @SerializedName("NAME_TITLE")
    private String nameTitle;

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }
}
