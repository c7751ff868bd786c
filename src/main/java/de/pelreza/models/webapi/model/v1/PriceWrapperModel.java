/*
 * Wraps a single PRICE object for Gson. PriceWrapperModel$$Parcelable reads this price field by
 * name, so renaming the field breaks that class.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class PriceWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("PRICE")
    private PriceModel price;

    public PriceModel getPrice() {
        return price;
    }

    public void setPrice(PriceModel price) {
        this.price = price;
    }
}
