package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.UrlModel;
import java.util.List;

/**
 * A link on a premium landing page; PremiumButtonModel adds a button style.
 */
public class PremiumLinkModel extends WebapiModel {
    @SerializedName("TEXT")
    private String text;
    @SerializedName("URL_LIST")
    private List<UrlModel> urlList;

    public String getText() {
        return text;
    }

    public List<UrlModel> getUrlList() {
        return urlList;
    }
}
