/*
 * Wraps the key-event array found under KEY_EVENT_LIST. Each element is a StockpulseKeyEventModel,
 * which extends StockpulseTitleModel, so every event also carries the title fields such as name,
 * ISIN and sentiment.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 *
 * Stockpulse key events list model
 */
public class StockpulseKeyEventListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("KEY_EVENT_LIST")
    private List<StockpulseKeyEventModel> keyEventList;

    public List<StockpulseKeyEventModel> getKeyEventList() {
        return keyEventList;
    }

    public void setKeyEventList(List<StockpulseKeyEventModel> keyEventList) {
        this.keyEventList = keyEventList;
    }
}
