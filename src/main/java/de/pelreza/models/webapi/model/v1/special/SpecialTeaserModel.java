/*
 * Holds the teaser of a special as Gson reads it from a webapi response. Each private field is
 * filled by reflection from the upper-case JSON key named in its SerializedName. The getters only
 * hand back what was read, and nothing here sets or changes a value.
 */
package de.pelreza.models.webapi.model.v1.special;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.CustomerPresentationModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.photo.PhotoModel;

/**
 * Teaser of a special (dossier); SpecialModel adds its content.
 */
public class SpecialTeaserModel extends WebapiModel {
    /**
     * A key missing from the JSON leaves its field null, so each getter here may return null,
     * including the nested presentation, identifier and photo objects.
     */
    @SerializedName("CUSTOMER_PRESENTATION")
    private CustomerPresentationModel customerPresentation;
    @SerializedName("DESCRIPTION")
    private String description;
    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;
    @SerializedName("TEASER_PHOTO")
    private PhotoModel teaserPhoto;
    @SerializedName("TITLE")
    private String title;

    public CustomerPresentationModel getCustomerPresentation() {
        return customerPresentation;
    }

    public String getDescription() {
        return description;
    }

    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public PhotoModel getTeaserPhoto() {
        return teaserPhoto;
    }

    public String getTitle() {
        return title;
    }
}
