/*
 * Holds news metadata: a no-index flag and a canonical external link, bound by Gson to NO_INDEX
 * and EXTERNAL_LINK_REL_CANONICAL. NewsMetadataWrapperModel nests it under NEWS_METADATA.
 */
package de.pelreza.models.webapi.model.v1.device.web;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Contains some basic metadata for News.
 */
public class NewsMetadataModel extends WebapiModel
{
    /**
     * A primitive, so it cannot be null: if NO_INDEX is missing from the JSON, the flag reads
     * false.
     */
    @SerializedName("NO_INDEX")
    private boolean noIndex = false;
    @SerializedName("EXTERNAL_LINK_REL_CANONICAL")
    private String externalLinkRelCanonical;

    public String getExternalLinkRelCanonical()
    {
        return externalLinkRelCanonical;
    }

    public void setExternalLinkRelCanonical(String externalLinkRelCanonical)
    {
        this.externalLinkRelCanonical = externalLinkRelCanonical;
    }

    public boolean isNoIndex()
    {
        return noIndex;
    }

    public void setIsNoIndex(boolean noIndex)
    {
        this.noIndex = noIndex;
    }
}
