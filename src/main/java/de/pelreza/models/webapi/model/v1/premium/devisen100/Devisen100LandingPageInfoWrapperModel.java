/*
 * Wraps the landing-page model under the JSON key DEVISEN100_LANDINGPAGE_INFO; getLandingPageInfo
 * returns null when a response lacks that key, so callers must check before reading it.
 */
package de.pelreza.models.webapi.model.v1.premium.devisen100;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class Devisen100LandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("DEVISEN100_LANDINGPAGE_INFO")
    private Devisen100LandingPageInfoModel landingPageInfo;

    public Devisen100LandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(Devisen100LandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
