/*
 * Holds one InstrumentModel read by Gson from the INSTRUMENT key, which is stored and returned by
 * reference. A response without that key leaves it null.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class WikifolioTeaserModel extends WebapiModel
{
    @SerializedName("INSTRUMENT")
    private InstrumentModel instrument;

    /**
     * @return instrument
     */
    public InstrumentModel getInstrument()
    {
        return instrument;
    }

    /**
     * @param instrument
     */
    public void setInstrument(InstrumentModel instrument)
    {
        this.instrument = instrument;
    }

}
