/*
 * Reads the page model from the AMERICASMOSTWANTED_LANDINGPAGE_INFO key of a response. If that key
 * is absent, getLandingPageInfo returns null, so callers must check it before reading any part.
 */
package de.pelreza.models.webapi.model.v1.premium.americasmostwanted;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class AmericasMostWantedLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("AMERICASMOSTWANTED_LANDINGPAGE_INFO")
    private AmericasMostWantedLandingPageInfoModel landingPageInfo;

    public AmericasMostWantedLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(AmericasMostWantedLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
