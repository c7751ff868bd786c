/*
 * Extends the broker definitions wrapper with a "PRICE" object, so one JSON response fills both
 * the inherited broker list and this price.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.PriceModel;

public class BrokingDataWrapperModel extends BrokerDefinitionsWrapperModel {

    @SerializedName("PRICE")
    private PriceModel price;

    public PriceModel getPrice() {
        return price;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }
}
