/*
 * Holds the list of identifier-with-count entries that Gson fills from the
 * IDENTIFIER_WITH_COUNT_LIST key of a web API response, next to whatever the wrapper base class
 * carries.
 */
package de.pelreza.models.webapi.model.v1.identifier;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class IdentifierCountListWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * Stays null when the key is missing from the JSON, and is an empty list when the key holds
     * [].
     */
    @SerializedName("IDENTIFIER_WITH_COUNT_LIST")
    private List<IdentifierCountModel> identifierList;

    public IdentifierCountListWrapperModel() {
    }

    public List<IdentifierCountModel> getIdentifierList() {
        return identifierList;
    }

    public void setIdentifierList(List<IdentifierCountModel> identifierList) {
        this.identifierList = identifierList;
    }
}
