/*
 * Pairs a heading string from NAME_TITLE with named titles read from LISTS_LIST, both mapped by
 * Gson; the accessors pass values through unchanged.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse title list with name
 */
public class StockpulseListsListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("NAME_TITLE")
    private String nameTitle;

    /**
     * StockpulseListListWrapperModel binds LISTS_LIST to StockpulseListModel, but here its
     * elements are read as StockpulseNamedTitleModel, so the key alone doesn't fix which class to
     * parse with.
     */
    @SerializedName("LISTS_LIST")
    private List<StockpulseNamedTitleModel> namedTitleList;

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public List<StockpulseNamedTitleModel> getNamedTitleList() {
        return namedTitleList;
    }

    public void setNamedTitleList(List<StockpulseNamedTitleModel> namedTitleList) {
        this.namedTitleList = namedTitleList;
    }
}
