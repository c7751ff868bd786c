package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Customer (partner) that a teaser or research belongs to.
 */
public class CustomerModel extends WebapiModel {
    @SerializedName("CODE")
    private String code;

    public String getCode() {
        return code;
    }
}
