// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): events a creative sends to the app.
package com.appnexus.opensdk;

public interface AppEventListener {
    void onAppEvent(AdView adView, String name, String data);
}
