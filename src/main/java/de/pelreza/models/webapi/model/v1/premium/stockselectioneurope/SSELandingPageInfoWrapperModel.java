/*
 * Nests an SSELandingPageInfoModel under the STOCKSELECTIONEUROPE_LANDINGPAGE_INFO key; if the
 * response uses a different key, the nested object is skipped and getLandingPageInfo returns null.
 */
package de.pelreza.models.webapi.model.v1.premium.stockselectioneurope;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class SSELandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("STOCKSELECTIONEUROPE_LANDINGPAGE_INFO")
    private SSELandingPageInfoModel landingPageInfo;

    public SSELandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(SSELandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }

}
