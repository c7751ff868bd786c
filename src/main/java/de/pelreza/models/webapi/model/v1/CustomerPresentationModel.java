package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Customer presentation of a teaser; label is shown as its kicker.
 */
public class CustomerPresentationModel extends WebapiModel {
    @SerializedName("LABEL")
    private String label;

    public String getLabel() {
        return label;
    }
}
