/*
 * Holds one search advertisement as Gson reads it: a list of derivative search results, the
 * issuer's name, disclaimer texts for web and for apps, an advertising notice, a logo URL, a
 * tracking ID and a map of activity types. Gson fills each field from the JSON key named in its
 * annotation, and any key absent from the response leaves that field null. The accessors only pass
 * values through, with no checks or conversions.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSearchResultModel;

import java.util.List;
import java.util.Map;

public class SearchAdvertisementModel extends WebapiModel {

    /**
     * Result rows kept in response order; the getter hands back this same list, so changes made
     * through it show up in the model.
     */
    @SerializedName("DERIVATIVE_LIST")
    private List<DerivativeSearchResultModel> derivativeList;
    @SerializedName("ISSUER_NAME")
    private String issuerName;
    /**
     * The web and app disclaimers come from two separate keys, so each channel's text can be read
     * on its own and either may be null.
     */
    @SerializedName("DISCLAIMER_TEXT_WEB")
    private String disclaimerWeb;
    @SerializedName("DISCLAIMER_TEXT_APPS")
    private String disclaimerApp;
    @SerializedName("ADVERTISING_NOTICE")
    private String advertisingNotice;
    @SerializedName("LOGO_ICON_URL")
    private String logoIconUrl;
    @SerializedName("CUSTOMER_TRACKING_ID")
    private String customerTrackingID;
    /**
     * Read as a JSON object whose keys and values are both strings, not as an array.
     */
    @SerializedName("ACTIVITY_TYPE_LIST")
    private Map<String, String> activityTypeList;

    public List<DerivativeSearchResultModel> getDerivativeList() {
        return derivativeList;
    }

    public void setDerivativeList(List<DerivativeSearchResultModel> derivativeList) {
        this.derivativeList = derivativeList;
    }

    public String getDisclaimerWeb() {
        return disclaimerWeb;
    }

    public void setDisclaimerWeb(String disclaimerWeb) {
        this.disclaimerWeb = disclaimerWeb;
    }

    public String getDisclaimerApp() {
        return disclaimerApp;
    }

    public void setDisclaimerApp(String disclaimerApp) {
        this.disclaimerApp = disclaimerApp;
    }

    public String getAdvertisingNotice() {
        return advertisingNotice;
    }

    public void setAdvertisingNotice(String advertisingNotice) {
        this.advertisingNotice = advertisingNotice;
    }

    public String getLogoIconUrl() {
        return logoIconUrl;
    }

    public void setLogoIconUrl(String logoIconUrl) {
        this.logoIconUrl = logoIconUrl;
    }

    public String getCustomerTrackingID() {
        return customerTrackingID;
    }

    public void setCustomerTrackingID(String customerTrackingID) {
        this.customerTrackingID = customerTrackingID;
    }

    public Map<String, String> getActivityTypeList() {
        return activityTypeList;
    }

    public void setActivityTypeList(Map<String, String> activityTypeList) {
        this.activityTypeList = activityTypeList;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }
}
