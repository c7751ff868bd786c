// Stand-in for play-services-measurement's AppMeasurementInstallReferrerReceiver (absent from the served
// versions): keeps the install referrer of the last INSTALL_REFERRER broadcast in memory; nothing is sent.
package com.google.android.gms.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppMeasurementInstallReferrerReceiver extends BroadcastReceiver {
    private static volatile String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getStringExtra("referrer") != null) lastReferrer = intent.getStringExtra("referrer");
    }

    public static String getLastReferrer() { return lastReferrer; }
}
