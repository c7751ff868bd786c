/*
 * Wraps one string read from the key EXTERNAL_LINK_REL_CANONICAL, the same key NewsMetadataModel
 * uses for its own field.
 */
package de.pelreza.models.webapi.model.v1.device.web;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class ExternalLinkRelCanonicalWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("EXTERNAL_LINK_REL_CANONICAL")
    private String externalLinkRelCanonical;

    /**
     * Explicit no-argument constructor with an empty body; the link stays null until it is set or
     * deserialized.
     */
    public ExternalLinkRelCanonicalWrapperModel()
    {
    }

    public String getExternalLinkRelCanonical()
    {
        return externalLinkRelCanonical;
    }

    public void setExternalLinkRelCanonical(String externalLinkRelCanonical)
    {
        this.externalLinkRelCanonical = externalLinkRelCanonical;
    }
}
