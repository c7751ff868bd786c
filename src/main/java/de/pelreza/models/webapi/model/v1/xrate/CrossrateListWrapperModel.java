/*
 * Gson-mapped response wrapper for a list of cross rates found under the CROSSRATE_LIST JSON key,
 * each entry mapped to a CrossrateModel.
 */
package de.pelreza.models.webapi.model.v1.xrate;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CrossrateListWrapperModel extends AbstractWebapiWrapperModel {
    /**
     * Gson leaves this null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("CROSSRATE_LIST")
    private List<CrossrateModel> crossrateList;

    public List<CrossrateModel> getCrossrateList() {
        return crossrateList;
    }

    public void setCrossrateList(List<CrossrateModel> crossrateList) {
        this.crossrateList = crossrateList;
    }
}
