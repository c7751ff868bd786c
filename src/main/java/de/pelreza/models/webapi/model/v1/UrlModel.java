package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;

/**
 * One URL of a URL list, with its target (a UrlType name such as ANDROID, MOBILE, WEBSITE, PDF).
 */
public class UrlModel extends WebapiModel {
    @SerializedName("TARGET")
    private String target;
    @SerializedName("URL")
    private String url;

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }
}
