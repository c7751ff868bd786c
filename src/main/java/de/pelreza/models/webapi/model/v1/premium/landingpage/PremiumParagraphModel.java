package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * A paragraph on a premium landing page.
 */
public class PremiumParagraphModel extends WebapiModel {
    @SerializedName("TEXT")
    private String text;

    public String getText() {
        return text;
    }
}
