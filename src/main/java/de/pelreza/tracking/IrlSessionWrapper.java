/*
 * Provides one lazily created shared object that drives the IRLSession library. startSession
 * initializes a session bound to the given activity and starts it, and stopSession terminates it.
 */
package de.pelreza.tracking;

import android.app.Activity;

import de.pelreza.resources.Constants;
import de.interrogare.lib.IRLSession;

public class IrlSessionWrapper implements Constants {

    private static IrlSessionWrapper instance;

    public static IrlSessionWrapper getInstance() {
        if (instance == null) {
            instance = new IrlSessionWrapper();
        }

        return instance;
    }

    public void startSession(final Activity activity) {
        // Initialization runs before every start, so each startSession call initializes again with
        // the activity passed in.
        IRLSession.initIRLSession(activity, "YOUR_INTERROGARE_ID", false);
        IRLSession.startSession();
    }

    public void stopSession() {
        IRLSession.terminateSession();
    }

}
