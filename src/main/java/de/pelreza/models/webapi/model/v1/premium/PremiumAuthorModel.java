/*
 * Holds an author as Gson maps the NAME, PHOTO and TEXT keys of a webapi response. A key absent
 * from the JSON leaves its field null.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * An author of a premium product.
 */
public class PremiumAuthorModel extends WebapiModel {
    @SerializedName("NAME")
    private String name;
    @SerializedName("PHOTO")
    private PhotoModel photo;
    @SerializedName("TEXT")
    private String text;

    public String getName() {
        return name;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getText() {
        return text;
    }
}
