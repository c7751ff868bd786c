/*
 * Holds a testimonial as Gson maps the HEADLINE, PHOTO and TEXT keys. PHOTO is parsed into a full
 * PhotoModel with its renditions, and any absent key leaves its field null.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * Testimonial on a premium landing page.
 */
public class PremiumTestimonialModel extends WebapiModel {
    @SerializedName("HEADLINE")
    private String headline;
    @SerializedName("PHOTO")
    private PhotoModel photo;
    @SerializedName("TEXT")
    private String text;

    public String getHeadline() {
        return headline;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getText() {
        return text;
    }
}
