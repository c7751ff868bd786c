// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): a request for the recommendations of a widget on a page.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    private final String url;
    private final String widgetId;
    private String externalID;

    public OBRequest(String url, String widgetId) {
        this.url = url;
        this.widgetId = widgetId;
    }

    public String getUrl() { return url; }
    public String getWidgetId() { return widgetId; }
    public String getExternalID() { return externalID; }
    public void setExternalID(String externalID) { this.externalID = externalID; }
}
