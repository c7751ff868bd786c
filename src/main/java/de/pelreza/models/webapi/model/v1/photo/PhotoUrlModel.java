package de.pelreza.models.webapi.model.v1.photo;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * One rendition of a photo, with its width in pixels.
 */
public class PhotoUrlModel extends WebapiModel {
    @SerializedName("URL")
    private String url;
    @SerializedName("WIDTH")
    private int width;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
