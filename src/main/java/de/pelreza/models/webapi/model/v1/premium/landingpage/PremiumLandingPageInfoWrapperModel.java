/*
 * Wraps PremiumLandingPageInfo under the JSON key LANDINGPAGE, in the same way the
 * product-specific wrapper uses DEVISEN100_LANDINGPAGE_INFO; the content is null when the key is
 * absent.
 */
package de.pelreza.models.webapi.model.v1.premium.landingpage;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class PremiumLandingPageInfoWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("LANDINGPAGE")
    private PremiumLandingPageInfo landingPageInfo;

    public PremiumLandingPageInfo getLandingPageInfo() {
        return landingPageInfo;
    }

    public void setLandingPageInfo(PremiumLandingPageInfo landingPageInfo) {
        this.landingPageInfo = landingPageInfo;
    }
}
