/*
 * Holds three fixed device strings and renders them as the nested "ua" JSON object that
 * TelemetryEvent adds from the session data.
 */
package com.appnexus.opensdk.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** UserAgent contains the device information and is part of the SessionTelemetryData object. */
public class UserAgent {
    public final String deviceMake;
    public final String os;
    public final String osVersion;

    public UserAgent(String deviceMake, String os, String osVersion) {
        this.deviceMake = deviceMake;
        this.os = os;
        this.osVersion = osVersion;
    }

    public JSONObject getUserAgentObject() {
        JSONObject uaJsonObject = new JSONObject();
        try {
            uaJsonObject.put("deviceMake", deviceMake);
            uaJsonObject.put("os", os);
            uaJsonObject.put("osVersion", osVersion);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and null is returned, and
            // TelemetryEvent then puts that null under the "ua" key.
            e.printStackTrace();
            return null;
        }

        return uaJsonObject;
    }
}
