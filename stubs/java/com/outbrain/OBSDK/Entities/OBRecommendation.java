// Stand-in for the Outbrain SDK (com.outbrain.outbrainsdk:outbrainsdk, not served; Outbrain is not called): one recommended article, read from the JSON the recommendations endpoint gives.
package com.outbrain.OBSDK.Entities;

import org.json.JSONObject;

public class OBRecommendation {
    public static class Thumbnail {
        private final String url;

        Thumbnail(String url) { this.url = url; }

        public String getUrl() { return url; }
    }

    public static class Disclosure {
        private final String iconUrl;
        private final String clickUrl;

        Disclosure(String iconUrl, String clickUrl) {
            this.iconUrl = iconUrl;
            this.clickUrl = clickUrl;
        }

        public String getIconUrl() { return iconUrl; }
        public String getClickUrl() { return clickUrl; }
    }

    private final String content;
    private final String sourceName;
    private final String url;
    private final boolean paid;
    private final Thumbnail thumbnail;
    private final Disclosure disclosure;

    public OBRecommendation(JSONObject json) {
        content = json.optString("content", "");
        sourceName = json.optString("sourceName", "");
        url = json.optString("url", "");
        paid = json.optBoolean("paid", false);
        JSONObject thumb = json.optJSONObject("thumbnail");
        thumbnail = new Thumbnail(thumb == null ? null : thumb.optString("url", null));
        JSONObject disc = json.optJSONObject("disclosure");
        disclosure = disc == null ? null : new Disclosure(disc.optString("iconUrl", null), disc.optString("clickUrl", null));
    }

    public String getContent() { return content; }
    public String getSourceName() { return sourceName; }
    public boolean isPaid() { return paid; }
    public Thumbnail getThumbnail() { return thumbnail; }
    public Disclosure getDisclosure() { return disclosure; }
    public boolean shouldDisplayDisclosureIcon() { return disclosure != null && disclosure.getIconUrl() != null; }

    /** The article's address. */
    public String getUrl() { return url; }
}
