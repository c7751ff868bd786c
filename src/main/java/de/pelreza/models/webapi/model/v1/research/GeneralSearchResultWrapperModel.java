/*
 * Top-level response for a general search, wrapping a single GeneralSearchResultModel under
 * SEARCH_RESULT next to the shared AbstractWebapiWrapperModel fields.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class GeneralSearchResultWrapperModel extends AbstractWebapiWrapperModel {
    /**
     * Null when the response has no SEARCH_RESULT object.
     */
    @SerializedName("SEARCH_RESULT")
    private GeneralSearchResultModel searchResult;

    public GeneralSearchResultModel getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(GeneralSearchResultModel searchResult) {
        this.searchResult = searchResult;
    }
}
