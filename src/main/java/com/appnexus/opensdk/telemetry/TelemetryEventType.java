package com.appnexus.opensdk.telemetry;

/**
 * The kinds of telemetry events, by the type name they are sent under.
 */
public enum TelemetryEventType {
    AD_REQUEST("adRequest"),
    AD_RESPONSE("adResponse"),
    AD_IMPRESSION("adImpression"),
    AD_CLICK("adClick"),
    AD_ERROR("adError");

    private final String value;

    TelemetryEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
