/*
 * A research group item that adds a list of query parameters, read from QUERY_PARAMETERS, to the
 * fields of ResearchGroupItem.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResearchGroupSingleChoiceItem extends ResearchGroupItem {

    /**
     * Null when the key is absent.
     */
    @SerializedName("QUERY_PARAMETERS")
    private List<QueryParameterModel> queryParameters;


    public List<QueryParameterModel> getQueryParameters() {
        return queryParameters;
    }

    public void setQueryParameters(List<QueryParameterModel> queryParameters) {
        this.queryParameters = queryParameters;
    }
}
