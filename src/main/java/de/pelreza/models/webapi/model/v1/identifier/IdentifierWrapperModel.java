/*
 * Gson wrapper holding one IdentifierModel read from the IDENTIFIER key, alongside what
 * AbstractWebapiWrapperModel maps. An absent key leaves it null.
 */
package de.pelreza.models.webapi.model.v1.identifier;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class IdentifierWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;

    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierModel identifier) {
        this.identifier = identifier;
    }
}
