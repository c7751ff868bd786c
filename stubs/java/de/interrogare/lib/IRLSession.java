// Stand-in for the interrogare audience measurement library (de.interrogare.lib, vendor repository only;
// nothing is sent): the session state and its count are kept in memory.
package de.interrogare.lib;

import android.content.Context;

public final class IRLSession {
    private static String identifier;
    private static boolean debug;
    private static boolean running;
    private static int sessions;

    private IRLSession() {}

    public static synchronized void initIRLSession(Context context, String id, boolean debugMode) {
        identifier = id;
        debug = debugMode;
    }

    public static synchronized void startSession() {
        if (identifier != null && !running) {
            running = true;
            sessions++;
        }
    }

    public static synchronized void terminateSession() { running = false; }

    public static synchronized boolean isRunning() { return running; }

    public static synchronized int getSessionCount() { return sessions; }
}
