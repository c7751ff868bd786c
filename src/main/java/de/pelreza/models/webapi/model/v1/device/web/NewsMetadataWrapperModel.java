/*
 * Nests one NewsMetadataModel under the JSON key NEWS_METADATA, so its flag and link are read as a
 * child object rather than as top-level keys of the wrapper.
 */
package de.pelreza.models.webapi.model.v1.device.web;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class NewsMetadataWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("NEWS_METADATA")
    private NewsMetadataModel newsMetadata;

    public NewsMetadataModel getNewsMetadata()
    {
        return newsMetadata;
    }

    public void setNewsMetadata(NewsMetadataModel newsMetadata)
    {
        this.newsMetadata = newsMetadata;
    }
}
