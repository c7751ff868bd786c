package de.pelreza.models.webapi.model.v1.customer.stockpulse;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Stockpulse single key event model
 */
@SuppressWarnings("unused")
public class StockpulseKeyEventModel extends StockpulseTitleModel {

    /**
     * Both event type fields come on top of the title fields inherited from StockpulseTitleModel.
     * Gson rejects the class if either key repeats an inherited one.
     */
    @SerializedName("ID_KEY_EVENT_TYPE")
    private String idKeyEventType;

    @SerializedName("NAME_KEY_EVENT_TYPE")
    private String nameKeyEventType;

    /**
     * @return the idKeyEventType
     */
    public String getIdKeyEventType() {
        return idKeyEventType;
    }

    /**
     * @param idKeyEventType the idKeyEventType to set
     */
    public void setIdKeyEventType(String idKeyEventType) {
        this.idKeyEventType = idKeyEventType;
    }

    /**
     * @return the nameKeyEventType
     */
    public String getNameKeyEventType() {
        return nameKeyEventType;
    }

    /**
     * @param nameKeyEventType the nameKeyEventType to set
     */
    public void setNameKeyEventType(String nameKeyEventType) {
        this.nameKeyEventType = nameKeyEventType;
    }
}
