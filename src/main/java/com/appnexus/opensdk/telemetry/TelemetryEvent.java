/*
 * Holds one telemetry event (a type string, a millisecond timestamp, a free-form data map and
 * optional placement details) and turns it into a JSON string that push() hands to
 * PostTelemetryEvent. Serialization also adds session-wide fields read from the
 * SessionTelemetryData singleton when toJsonString runs, not when the event is built. The update
 * methods let one instance be reused: they overwrite the type and data and restamp the time with
 * the current clock.
 */
package com.appnexus.opensdk.telemetry;

import com.appnexus.opensdk.utils.Clog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** TelemetryEvent contains all infomation for a single telemetry event. It also takes care of sending the event.
*/
public class TelemetryEvent {
    public Map<String, Object> data;
    public long timestamp;
    public PlacementTelemetryData placementTelemetryData;
    public String eventType;

    /**
     * Leaves every field null or zero; eventType stays null until an update method sets it.
     */
    public TelemetryEvent() {
    }

    public TelemetryEvent(TelemetryEventType telemetryEventType, long timestamp, Map<String, Object> data,
            PlacementTelemetryData placementTelemetryData) {
        // A null type leaves eventType null here instead of throwing.
        if (telemetryEventType != null) {
            this.eventType = telemetryEventType.getValue();
        }

        this.timestamp = timestamp;
        this.data = data;
        this.placementTelemetryData = placementTelemetryData;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public PlacementTelemetryData getPlacementTelemetryData() {
        return placementTelemetryData;
    }

    public void push() {
        PostTelemetryEvent.makePostRequest(this.toJsonString());
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", eventType);
            jsonObject.put("timestamp", timestamp);
            if (data != null) {
                jsonObject.put("data", new JSONObject(data));
            }

            SessionTelemetryData sessionTelemetryData = SessionTelemetryData.getInstance();
            if (sessionTelemetryData != null) {
                jsonObject.put("url", sessionTelemetryData.getUrl());
                if (sessionTelemetryData.getUa() != null) {
                    jsonObject.put("ua", sessionTelemetryData.getUa().getUserAgentObject());
                }

                jsonObject.put("sdkType", sessionTelemetryData.getSdkType());
                jsonObject.put("sdkVersion", sessionTelemetryData.getSdkVersion());
                jsonObject.put("sessionUuid", sessionTelemetryData.getSessionUuid());
            }

            if (placementTelemetryData != null) {
                jsonObject.put("controlSessionUuid", placementTelemetryData.getControlSessionUuid());
                jsonObject.put("adType", placementTelemetryData.getAdType());
                jsonObject.put("adWidth", placementTelemetryData.getAdWidth());
                jsonObject.put("adHeight", placementTelemetryData.getAdHeight());
                jsonObject.put("placementId", placementTelemetryData.getPlacementId());
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the object built up to the failing put is still
            // returned, so the output can lack the later fields.
            Clog.d(Clog.telemetryLogTag, e.getMessage());
        }

        return jsonObject.toString();
    }

    public void updateTelemetryEventType(TelemetryEventType telemetryEventType) {
        // Keeps the current data map but still resets the timestamp to now.
        updateTelemetryEventTypeAndData(telemetryEventType, getData());
    }

    public void updateTelemetryEventTypeAndData(TelemetryEventType telemetryEventType, Map<String, Object> map) {
        // Unlike the constructor, a null type here throws a NullPointerException.
        this.eventType = telemetryEventType.getValue();
        this.timestamp = System.currentTimeMillis();
        this.data = map;
    }
}
