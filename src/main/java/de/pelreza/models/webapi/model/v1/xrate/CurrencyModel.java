package de.pelreza.models.webapi.model.v1.xrate;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * A currency, named by its ISO code.
 */
public class CurrencyModel extends WebapiModel {
    @SerializedName("ISO_CODE")
    private String isoCode;

    public String getIsoCode() {
        return isoCode;
    }
}
