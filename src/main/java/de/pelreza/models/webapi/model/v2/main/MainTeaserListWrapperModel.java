/*
 * Gson-mapped response body for a main teaser list. The JSON keys DEBUG_INFO and TEASER_LIST fill
 * the two fields, next to whatever the base wrapper class maps.
 */
package de.pelreza.models.webapi.model.v2.main;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class MainTeaserListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("DEBUG_INFO")
    private String debugInfo;

    /**
     * Items are held as the general WebapiModel type, so callers must check or cast each entry to
     * reach its specific fields. Gson leaves the list null when the key is absent.
     */
    @SerializedName("TEASER_LIST")
    private List<WebapiModel> teaserList;

    public List<WebapiModel> getTeaserList() {
        return teaserList;
    }

    public void setTeaserList(List<WebapiModel> teaserList) {
        this.teaserList = teaserList;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }
}
