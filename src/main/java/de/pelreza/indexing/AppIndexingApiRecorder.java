/*
 * Reports to the App Indexing API that a piece of content started and stopped being viewed, using
 * the title and URIs copied from an AppIndexable. Calls run in the order setData, then
 * startRecordingAppIndexingView, then endRecordingAppIndexingView. Start throws without prior
 * data, and end does nothing unless a start is pending. Both calls build a schema.org ViewAction
 * from the stored fields and only log the asynchronous result.
 */
package de.pelreza.indexing;

import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import de.pelreza.resources.Constants;
import de.pelreza.utils.LogUtils;

/**
 * Records the start and end of a content view with the App Indexing API.
 */
public class AppIndexingApiRecorder implements Constants {

    private final GoogleApiClient googleApiClient;

    private String title;
    private Uri webUri;
    private Uri appUri;
    /**
     * started is set by start and cleared by end, so repeated end calls send one end action.
     * dataSet turns true on the first setData and is never reset.
     */
    private boolean started;
    private boolean dataSet = false;

    public AppIndexingApiRecorder(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    /**
     * Returns this so a caller can chain setData(...).startRecordingAppIndexingView().
     */
    public AppIndexingApiRecorder setData(AppIndexable indexable) {
        this.dataSet = true;
        this.title = indexable.getTitle();
        this.webUri = indexable.getWebUri();
        this.appUri = indexable.getAppUri();
        return this;
    }

    public void startRecordingAppIndexingView() {
        if (!dataSet) {
            throw new IllegalStateException("You must call AppIndexingData#setData() first!");
        }
        started = true;

        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                title,
                webUri,
                appUri
        );

        AppIndex.AppIndexApi.start(googleApiClient, viewAction).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (status.isSuccess()) {
                    LogUtils.logD("F100Idx", "[AppIndexingApiRecorder.startRecordingAppIndexingView] App Indexing API: Recorded '" + title + "' view successfully.");
                } else {
                    LogUtils.logD("F100Idx", "[AppIndexingApiRecorder.startRecordingAppIndexingView] App Indexing API: There was an error recording the view." + status.toString());
                }
            }
        });
    }

    public void endRecordingAppIndexingView() {
        if (started) {
            // The Action is rebuilt from the current fields, so the end matches the started view
            // only if setData was not called in between.
            Action viewAction = Action.newAction(
                    "http://schema.org/ViewAction",
                    title,
                    webUri,
                    appUri
            );

            AppIndex.AppIndexApi.end(googleApiClient, viewAction).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        LogUtils.logD("F100Idx", "[AppIndexingApiRecorder.endRecordingAppIndexingView] App Indexing API: Recorded '" + title + "' view end successfully.");
                    } else {
                        LogUtils.logD("F100Idx", "[AppIndexingApiRecorder.endRecordingAppIndexingView] App Indexing API: There was an error recording the view." + status.toString());
                    }
                }
            });
            // Cleared as soon as the end call is issued, not in the callback, so an end whose
            // result reports an error still counts as ended.
            started = false;
        }
    }

}
