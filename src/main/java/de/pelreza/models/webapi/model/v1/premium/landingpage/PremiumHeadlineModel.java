/*
 * Holds one headline string that Gson maps from the HEADLINE key. It stays null when that key is
 * absent.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * A headline on a premium landing page.
 */
public class PremiumHeadlineModel extends WebapiModel {
    @SerializedName("HEADLINE")
    private String headline;

    public String getHeadline() {
        return headline;
    }
}
