package de.pelreza.models.webapi.model.v1.premium.adfree;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

/**
 * Envelope for the PELREZA_ADFREE_LANDINGPAGE_INFO key. Changing that string breaks the
 * mapping without an error and leaves the info null.
 */
public class AdfreeLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PELREZA_ADFREE_LANDINGPAGE_INFO")
    private AdfreeLandingPageInfoModel landingPageInfo;

    public AdfreeLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(AdfreeLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
