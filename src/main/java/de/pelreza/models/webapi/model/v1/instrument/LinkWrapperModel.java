/*
 * Wraps a single article link from a web API response, which Gson reads from the LINK key into the
 * link field.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel;

public class LinkWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("LINK")
    private ArticleLinkModel link;

    public ArticleLinkModel getLink() {
        return link;
    }

    public void setLink(ArticleLinkModel link) {
        this.link = link;
    }
}
