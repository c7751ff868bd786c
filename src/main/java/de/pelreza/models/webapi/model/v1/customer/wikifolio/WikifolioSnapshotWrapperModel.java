/*
 * Extends the derivative snapshot wrapper with one nested WikifolioDataWrapperModel read from
 * WIKIFOLIO_DATA. A single response therefore carries both the inherited snapshot fields and the
 * wikifolio's own data, comments and trades.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel;

public class WikifolioSnapshotWrapperModel extends DerivativeSnapshotWrapperModel {
    @SerializedName("WIKIFOLIO_DATA")
    private WikifolioDataWrapperModel wikifolioData;

    public WikifolioDataWrapperModel getWikifolioData() {
        return wikifolioData;
    }

    public void setWikifolioData(WikifolioDataWrapperModel wikifolioData) {
        this.wikifolioData = wikifolioData;
    }
}
