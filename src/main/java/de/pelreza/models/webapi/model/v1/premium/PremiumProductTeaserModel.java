/*
 * Holds a premium product teaser as Gson maps it from JSON: photo, title, description, the product
 * id and a visibility flag.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * Teaser of a premium product, matched to its configuration by productId.
 */
public class PremiumProductTeaserModel extends WebapiModel {
    @SerializedName("DESCRIPTION")
    private String description;
    /**
     * A primitive boolean, so it stays false when HIDE_WITHOUT_SUBSCRIPTION is absent. The String
     * and PhotoModel fields stay null instead.
     */
    @SerializedName("HIDE_WITHOUT_SUBSCRIPTION")
    private boolean hideWithoutSubscription;
    @SerializedName("PHOTO")
    private PhotoModel photo;
    @SerializedName("PRODUCT_ID")
    private String productId;
    @SerializedName("TITLE")
    private String title;

    public String getDescription() {
        return description;
    }

    public boolean isHideWithoutSubscription() {
        return hideWithoutSubscription;
    }

    public PhotoModel getPhoto() {
        return photo;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }
}
