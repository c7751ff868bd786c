/*
 * Wraps the MIXED_TEASER_LIST array for Gson. The elements are typed only as the WebapiModel base,
 * so which subclass each element becomes depends on how the Gson instance is configured.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class MixedTeaserListWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("MIXED_TEASER_LIST")
    private List<WebapiModel> mixedTeaserList;

    public List<WebapiModel> getMixedTeaserList() {
        return mixedTeaserList;
    }

    public void setMixedTeaserList(List<WebapiModel> mixedTeaserList) {
        this.mixedTeaserList = mixedTeaserList;
    }
}
