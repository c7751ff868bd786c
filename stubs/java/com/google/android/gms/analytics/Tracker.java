// Stand-in for play-services-analytics' Tracker (its -impl parts are not served): hits are kept in memory with
// the screen name they were sent under; nothing is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() { return trackingId; }
    public void setScreenName(String screenName) { this.screenName = screenName; }

    public void send(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<>(hit);
        if (screenName != null) copy.put("&cd", screenName);
        sentHits.add(copy);
    }

    public List<Map<String, String>> getSentHits() { return new ArrayList<>(sentHits); }
}
