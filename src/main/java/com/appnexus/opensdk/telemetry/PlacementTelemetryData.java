/*
 * Holds the placement details for one telemetry event. All five values are set once in the
 * constructor and only read afterwards through the getters.
 */
package com.appnexus.opensdk.telemetry;

/**
 * The ad placement a telemetry event is about.
 */
public class PlacementTelemetryData {
    private final String placementId;
    private final String adType;
    /**
     * Width and height are stored exactly as passed, with no range check, so zero or negative
     * values reach the event unchanged.
     */
    private final int adWidth;
    private final int adHeight;
    private final String controlSessionUuid;

    public PlacementTelemetryData(String placementId, String adType, int adWidth, int adHeight, String controlSessionUuid) {
        this.placementId = placementId;
        this.adType = adType;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.controlSessionUuid = controlSessionUuid;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdType() {
        return adType;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public String getControlSessionUuid() {
        return controlSessionUuid;
    }
}
