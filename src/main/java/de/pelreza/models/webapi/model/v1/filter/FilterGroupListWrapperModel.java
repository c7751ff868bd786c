package de.pelreza.models.webapi.model.v1.filter;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

/**
 * The Class FilterGroupListWrapperModel.
 *
 */
public class FilterGroupListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The filter group list.
     */
    @SerializedName("GROUPS")
    private List<FilterGroupModel> filterGroupList;

    /**
     * Gets the filter group list.
     *
     * @return the filter group list
     */
    public List<FilterGroupModel> getFilterGroupList() {

        // Returns the stored list itself, so changes made by callers show up here; null when the
        // JSON lacks the GROUPS key.
        return filterGroupList;
    }

    /**
     * Sets the filter group list.
     *
     * @param filterGroupList the new filter group list
     */
    public void setFilterGroupList(List<FilterGroupModel> filterGroupList) {

        // Keeps the given reference as is; null is accepted.
        this.filterGroupList = filterGroupList;
    }

}
