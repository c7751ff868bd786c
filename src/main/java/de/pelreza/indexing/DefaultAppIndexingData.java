/*
 * Holds a title, web URI and app URI that are fixed in the constructor and returned unchanged,
 * ready to pass to AppIndexingApiRecorder.setData as an AppIndexable.
 */
package de.pelreza.indexing;

import android.net.Uri;

public class DefaultAppIndexingData implements AppIndexable {

    private final String title;
    private final Uri webUri;
    private final Uri appUri;

    public DefaultAppIndexingData(String title, Uri webUri, Uri appUri) {
        this.title = title;
        this.webUri = webUri;
        this.appUri = appUri;
    }

    @Override
    public Uri getAppUri() {
        return appUri;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Uri getWebUri() {
        return webUri;
    }
}
