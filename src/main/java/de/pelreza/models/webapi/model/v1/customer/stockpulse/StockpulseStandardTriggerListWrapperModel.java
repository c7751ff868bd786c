/*
 * Wraps the standard-trigger array under TRIGGER_LIST. Each element is a StockpulseTitleModel with
 * an added ID_RULE string. The list is stored and returned by reference, and is null when absent.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse standard trigger list model
 */
public class StockpulseStandardTriggerListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("TRIGGER_LIST")
    private List<StockpulseStandardTriggerModel> triggerList;

    public List<StockpulseStandardTriggerModel> getTriggerList() {
        return triggerList;
    }

    public void setTriggerList(List<StockpulseStandardTriggerModel> triggerList) {
        this.triggerList = triggerList;
    }
}
