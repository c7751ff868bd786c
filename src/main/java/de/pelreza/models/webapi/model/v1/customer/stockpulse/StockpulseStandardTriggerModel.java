/*
 * Adds one field, the ID_RULE string, to the title fields inherited from StockpulseTitleModel, all
 * read from the same JSON object.
 */
package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Stockpulse standard trigger single model
 */
public class StockpulseStandardTriggerModel extends StockpulseTitleModel {

    @SerializedName("ID_RULE")
    private String idRule;

    public String getIdRule() {
        return idRule;
    }

    public void setIdRule(String idRule) {
        this.idRule = idRule;
    }
}
