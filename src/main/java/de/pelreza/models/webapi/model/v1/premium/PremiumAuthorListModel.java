package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.v1.premium.landingpage.AuthorListModel;

/**
 * The authors of a premium product under a headline.
 */
public class PremiumAuthorListModel extends AuthorListModel {
    @SerializedName("HEADLINE")
    private String headline;

    public String getHeadline() {
        return headline;
    }
}
