package de.pelreza.models.webapi.model.v1.snippets;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Photo of a snippet, a single URL.
 */
public class SnippetPhotoModel extends WebapiModel {
    @SerializedName("URL")
    private String url;

    public String getUrl() {
        return url;
    }
}
