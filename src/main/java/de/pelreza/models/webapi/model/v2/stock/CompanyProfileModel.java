/*
 * Holds a stock's company profile text, which Gson reads from the DESCRIPTION key; it stays null
 * if the key is absent.
 */
package de.pelreza.models.webapi.model.v2.stock;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Company profile of a stock.
 */
public class CompanyProfileModel extends WebapiModel {
    @SerializedName("DESCRIPTION")
    private String description;

    public String getDescription() {
        return description;
    }
}
