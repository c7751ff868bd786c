package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * Teaser of a premium product.
 */
public class PremiumProductTeaserModel extends WebapiModel {
    @SerializedName("DESCRIPTION")
    private String description;
    @SerializedName("PHOTO")
    private PhotoModel photo;
    @SerializedName("TITLE")
    private String title;

    public String getDescription() {
        return description;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }
}
