// Stand-in for play-services-appindexing's Action (not served): a user action on a page (type, title, URIs).
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    private final String type;
    private final String title;
    private final Uri webUri;
    private final Uri appUri;

    private Action(String type, String title, Uri webUri, Uri appUri) {
        this.type = type;
        this.title = title;
        this.webUri = webUri;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String title, Uri webUri, Uri appUri) {
        return new Action(type, title, webUri, appUri);
    }

    public String getType() { return type; }
    public String getTitle() { return title; }
    public Uri getWebUri() { return webUri; }
    public Uri getAppUri() { return appUri; }
}
