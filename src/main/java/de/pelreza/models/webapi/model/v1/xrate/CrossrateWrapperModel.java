/*
 * Gson-mapped response wrapper carrying a single cross rate under the CROSSRATE JSON key, the
 * one-item counterpart of CrossrateListWrapperModel.
 */
package de.pelreza.models.webapi.model.v1.xrate;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class CrossrateWrapperModel extends AbstractWebapiWrapperModel{
    /**
     * Null when the response has no CROSSRATE key.
     */
    @SerializedName("CROSSRATE")
    private CrossrateModel crossrate;

    public CrossrateModel getCrossrate() {
        return crossrate;
    }

    public void setCrossrate(CrossrateModel crossrate) {
        this.crossrate = crossrate;
    }
}
