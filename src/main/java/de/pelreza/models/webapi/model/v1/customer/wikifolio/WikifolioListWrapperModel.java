/*
 * Wraps a single list of WikifolioModel read by Gson from the WIKIFOLIO_LIST key. The list stays
 * null when the key is absent, and the getter returns the stored reference.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class WikifolioListWrapperModel extends AbstractWebapiWrapperModel {
    @SerializedName("WIKIFOLIO_LIST")
    private List<WikifolioModel> wikifolioList;

    public List<WikifolioModel> getWikifolioList() {
        return wikifolioList;
    }

    public void setWikifolioList(List<WikifolioModel> wikifolioList) {
        this.wikifolioList = wikifolioList;
    }
}
