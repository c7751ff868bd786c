/*
 * Wraps a single instrument under the INSTRUMENT key, alongside whatever fields the wrapper base
 * class carries. Gson fills the nested InstrumentModel, which is null when the key is absent.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class InstrumentWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("INSTRUMENT")
    private InstrumentModel instrument;

    public InstrumentModel getInstrument() {
        return instrument;
    }

    public void setInstrument(InstrumentModel instrument) {
        this.instrument = instrument;
    }
}
