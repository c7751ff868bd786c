package de.pelreza.models.webapi.model.v1.news;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * Partner label shown under an article: text, icon and the partner's link.
 */
public class PartnerLabelModel extends WebapiModel {
    @SerializedName("ICON_URL")
    private String iconUrl;
    @SerializedName("TARGET_URL")
    private String targetUrl;
    @SerializedName("TEXT")
    private String text;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getText() {
        return text;
    }
}
