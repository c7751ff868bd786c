/*
 * Nests an SCCLandingPageInfoModel under the SMALLCAPSCHAMPION_LANDINGPAGE_INFO key; a payload
 * that puts the object under any other key leaves getLandingPageInfo returning null.
 */
package de.pelreza.models.webapi.model.v1.premium.smallcapschampion;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class SCCLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("SMALLCAPSCHAMPION_LANDINGPAGE_INFO")
    private SCCLandingPageInfoModel landingPageInfo;

    public SCCLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(SCCLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }

}
