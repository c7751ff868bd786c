/*
 * Holds the items of one research group, read from a GROUP array.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

public class ResearchGroupModel extends WebapiModel {

    /**
     * Elements are declared only as WebapiModel; the concrete type each one gets depends on how
     * the JSON reader is configured.
     */
    @SerializedName("GROUP")
    private List<WebapiModel> groupItemList;


    public List<WebapiModel> getGroupItemList() {
        return groupItemList;
    }

    public void setGroupItemList(List<WebapiModel> groupItemList) {
        this.groupItemList = groupItemList;
    }
}
