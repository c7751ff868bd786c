// Stand-in for play-services-appindexing's AppIndex (not served; nothing is sent to Google): started and ended
// views are kept in memory and every call succeeds at once.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppIndex {
    public interface AppIndexApi {
        PendingResult<Status> start(GoogleApiClient client, Action action);
        PendingResult<Status> end(GoogleApiClient client, Action action);
    }

    /** The actions whose view is running now. */
    public static final List<Action> RECORDING = Collections.synchronizedList(new ArrayList<>());

    /**
     * Both calls ignore the client and return an immediate success here; the real API reports
     * status from Google Play services.
     */
    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient client, Action action) {
            RECORDING.add(action);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient client, Action action) {
            synchronized (RECORDING) {
                for (int i = 0; i < RECORDING.size(); i++) {
                    Action a = RECORDING.get(i);
                    if (a.getType().equals(action.getType()) && String.valueOf(a.getTitle()).equals(String.valueOf(action.getTitle()))) {
                        RECORDING.remove(i);
                        break;
                    }
                }
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    private AppIndex() {}
}
