/*
 * Wraps the plain title array under TITLE_LIST. Elements are read as StockpulseTitleModel itself,
 * so subclass-only keys in the JSON, such as NAME_TITLE or ID_RULE, are dropped.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse title list model
 */
public class StockpulseTitleListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("TITLE_LIST")
    private List<StockpulseTitleModel> titleList;

    public List<StockpulseTitleModel> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<StockpulseTitleModel> titleList) {
        this.titleList = titleList;
    }
}
