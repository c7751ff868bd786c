/*
 * Reads the page model from the BERNECKER_BOERSENKOMPASS_LANDINGPAGE_INFO key of the response. The
 * annotation fixes the JSON key, so renaming the Java field does not change what is read.
 */
package de.pelreza.models.webapi.model.v1.premium.bernecker;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class BBKLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("BERNECKER_BOERSENKOMPASS_LANDINGPAGE_INFO")
    private BBKLandingPageInfoModel landingPageInfo;

    public BBKLandingPageInfoModel getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(BBKLandingPageInfoModel landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
