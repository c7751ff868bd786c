/*
 * Passes each broadcast it receives, with the same context and intent, first to a new Adjust
 * referrer receiver and then to a new Firebase measurement install referrer receiver.
 */
package de.pelreza.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.measurement.AppMeasurementInstallReferrerReceiver;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Referrer for Adjust
        AdjustReferrerReceiver adjust = new AdjustReferrerReceiver();
        adjust.onReceive(context, intent);

        // Referrer for Firebase
        AppMeasurementInstallReferrerReceiver fb = new AppMeasurementInstallReferrerReceiver();
        // The second receiver gets the same intent object after the Adjust receiver has handled
        // it.
        fb.onReceive(context, intent);
    }
}
