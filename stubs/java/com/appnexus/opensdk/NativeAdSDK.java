// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): native ad tracking; the views registered for a native ad are kept, clicks call the listener.
package com.appnexus.opensdk;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class NativeAdSDK {
    private static final Map<View, NativeAdResponse> REGISTERED = new WeakHashMap<>();

    private NativeAdSDK() {}

    public static void registerTracking(NativeAdResponse response, View view, NativeAdEventListener listener) {
        if (response == null || view == null) return;
        REGISTERED.put(view, response);
        if (listener != null) {
            listener.onAdImpression();
            view.setOnClickListener(v -> listener.onAdWasClicked());
        }
    }

    public static void unRegisterTracking(View view) {
        if (view == null) return;
        REGISTERED.remove(view);
        view.setOnClickListener(null);
    }

    public static boolean isRegistered(View view) { return REGISTERED.containsKey(view); }
}
