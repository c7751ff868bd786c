// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): callbacks of an ad request.
package com.appnexus.opensdk;

public interface AdListener {
    void onAdLoaded(AdView adView);
    void onAdLoaded(NativeAdResponse response);
    void onAdRequestFailed(AdView adView, ResultCode resultCode);
    void onAdExpanded(AdView adView);
    void onAdCollapsed(AdView adView);
    void onAdClicked(AdView adView);
    void onAdClicked(AdView adView, String clickUrl);
    void onLazyAdLoaded(AdView adView);
    void onAdImpression(AdView adView);
}
