/*
 * Wraps an array of StockpulseListModel read from the LISTS_LIST key; the list reference is stored
 * and returned as is, and stays null if the key is absent.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse list that contains a list of lists
 */
public class StockpulseListListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("LISTS_LIST")
    private List<StockpulseListModel> listsList;

    public List<StockpulseListModel> getListsList() {
        return listsList;
    }

    public void setListsList(List<StockpulseListModel> listsList) {
        this.listsList = listsList;
    }
}
