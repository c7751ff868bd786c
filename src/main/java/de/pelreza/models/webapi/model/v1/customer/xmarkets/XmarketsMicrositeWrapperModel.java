/*
 * Carries a list of price models read from the JSON key REALTIME_INDICATIONS, on top of whatever
 * the AbstractWebapiWrapperModel superclass holds. Gson fills the field by that key, and the
 * getter returns the stored list itself.
 */
package de.pelreza.models.webapi.model.v1.customer.xmarkets;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.PriceModel;

import java.util.List;

public class XmarketsMicrositeWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("REALTIME_INDICATIONS")
    private List<PriceModel> realtimeIndications;

    public List<PriceModel> getRealtimeIndications()
    {
        return realtimeIndications;
    }

    public void setRealtimeIndications(List<PriceModel> realtimeIndications)
    {
        this.realtimeIndications = realtimeIndications;
    }
}
