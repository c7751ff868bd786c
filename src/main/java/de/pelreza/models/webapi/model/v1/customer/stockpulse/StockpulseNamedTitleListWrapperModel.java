/*
 * Wraps the named titles under STOCKPULSE_NAMED_TITLE_LIST. Each element adds a NAME_TITLE string
 * to the fields of StockpulseTitleModel, and the list stays null when the key is missing.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse named title list model
 */
public class StockpulseNamedTitleListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("STOCKPULSE_NAMED_TITLE_LIST")
    private List<StockpulseNamedTitleModel> namedTitleList;

    public List<StockpulseNamedTitleModel> getNamedTitleList() {
        return namedTitleList;
    }

    public void setNamedTitleList(List<StockpulseNamedTitleModel> namedTitleList) {
        this.namedTitleList = namedTitleList;
    }
}
