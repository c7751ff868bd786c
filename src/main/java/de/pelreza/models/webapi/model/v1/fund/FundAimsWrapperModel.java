/*
 * Gson places the AIMS object of a response here, and the two accessors read or replace that
 * single reference.
 */
package de.pelreza.models.webapi.model.v1.fund;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * The Class FundAimsWrapperModel.
 *
 */
public class FundAimsWrapperModel extends AbstractWebapiWrapperModel {


    /**
     * Stays null when the response has no AIMS key.
     */
    @SerializedName("AIMS")
    private FundAimsModel aims;

    public FundAimsModel getAims() {
        return aims;
    }

    public void setAims(FundAimsModel aims) {
        this.aims = aims;
    }
}
