/*
 * Pairs a string KEY with one PriceModel, both filled by Gson. Neither is checked, so either may
 * be null when its key is missing.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

public class PriceKeyModel extends WebapiModel
{
    @SerializedName("KEY")
    private String key;

    @SerializedName("PRICE")
    private PriceModel price;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PriceModel getPrice() {
        return price;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }
}
