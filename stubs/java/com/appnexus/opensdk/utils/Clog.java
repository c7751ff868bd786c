// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): its logger, writing to Logcat.
package com.appnexus.opensdk.utils;

import android.util.Log;

public final class Clog {
    public static String telemetryLogTag = "OPENSDK-TELEMETRY";

    private Clog() {}

    public static void d(String tag, String message) { Log.d(tag, String.valueOf(message)); }
}
