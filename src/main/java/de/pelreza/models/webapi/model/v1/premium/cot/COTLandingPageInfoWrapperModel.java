/*
 * Takes the page model from the PELREZA_COTREPORT_LANDINGPAGE_INFO key, and getLandingPageInfo
 * returns null if the response lacks that key.
 */
package de.pelreza.models.webapi.model.v1.premium.cot;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class COTLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PELREZA_COTREPORT_LANDINGPAGE_INFO")
    private COTLandingPageInfoModel landingPageInfo;

    public COTLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(COTLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
