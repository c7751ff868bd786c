package de.pelreza.models.webapi.model.v1.snippets;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Button of a snippet: its label and the URL it opens.
 */
public class SnippetButtonModel extends WebapiModel {
    @SerializedName("LABEL")
    private String label;
    @SerializedName("TARGET_URL")
    private String targetUrl;

    public String getLabel() {
        return label;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
