package de.pelreza.indexing;

import android.net.Uri;

/**
 * Content that AppIndexingApiRecorder can record as a view with the App Indexing API.
 */
public interface AppIndexable {

    /**
     * @return the title of the content
     */
    String getTitle();

    /**
     * @return the uri for web access
     */
    Uri getWebUri();

    /**
     * @return the uri for in-app access
     */
    Uri getAppUri();
}
