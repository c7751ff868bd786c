// Stand-in for play-services-analytics' HitBuilders (its -impl parts are not served): builds a hit as a map.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder() {
            hit.put("&t", "screenview");
        }

        /** Copies the utm_* campaign parameters of the URL into the hit. */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    if (name.startsWith("utm_")) hit.put(name, uri.getQueryParameter(name));
                }
            }
            return this;
        }

        public Map<String, String> build() { return new HashMap<>(hit); }
    }
}
