/*
 * Holds one link as Gson maps it from JSON. Every field is a plain String, so link type and photo
 * URL arrive unparsed, and absent keys give null.
 */
package de.pelreza.models.webapi.model.v1.premium;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * A link of a premium product configuration: title, photo, web target, app deep link and link type.
 */
public class PremiumUniversalLinkModel extends WebapiModel {
    @SerializedName("LINK_TYPE")
    private String linkType;
    @SerializedName("PHOTO_URL")
    private String photoUrl;
    /**
     * Read separately from TARGET_URL, so either one can be null on its own.
     */
    @SerializedName("TARGET_DEEP_LINK")
    private String targetDeepLink;
    @SerializedName("TARGET_URL")
    private String targetUrl;
    @SerializedName("TITLE")
    private String title;

    public String getLinkType() {
        return linkType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTargetDeepLink() {
        return targetDeepLink;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }
}
