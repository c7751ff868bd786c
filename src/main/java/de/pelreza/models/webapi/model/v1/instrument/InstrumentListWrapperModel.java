/*
 * Maps the INSTRUMENT_LIST array of a wrapper response to a list of instruments, read through one
 * getter.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import java.util.List;

/**
 * List of instruments, e.g. search suggestions.
 */
public class InstrumentListWrapperModel extends AbstractWebapiWrapperModel {
    @SerializedName("INSTRUMENT_LIST")
    private List<InstrumentModel> instrumentList;

    /**
     * Returns null, not an empty list, when the response has no INSTRUMENT_LIST key.
     */
    public List<InstrumentModel> getInstrumentList() {
        return instrumentList;
    }
}
