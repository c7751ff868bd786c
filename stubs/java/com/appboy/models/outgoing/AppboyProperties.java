// Stand-in for Appboy's (Braze) AppboyProperties (com.appboy:android-sdk-ui, not served): event properties.
package com.appboy.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyProperties {
    private final Map<String, String> properties = new LinkedHashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, String> getProperties() { return properties; }
}
