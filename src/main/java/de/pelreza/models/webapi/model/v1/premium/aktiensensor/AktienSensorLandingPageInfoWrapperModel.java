/*
 * Wraps the page model under the AKTIENSENSOR_LANDINGPAGE_INFO key of the response, and
 * getLandingPageInfo returns null when that key is missing.
 */
package de.pelreza.models.webapi.model.v1.premium.aktiensensor;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class AktienSensorLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("AKTIENSENSOR_LANDINGPAGE_INFO")
    private AktienSensorLandingPageInfoModel landingPageInfo;

    public AktienSensorLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(AktienSensorLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
