// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): callbacks of a shown native ad.
package com.appnexus.opensdk;

public interface NativeAdEventListener {
    void onAdWasClicked();
    void onAdWasClicked(String clickUrl, String fallbackUrl);
    void onAdWillLeaveApplication();
    void onAdImpression();
    void onAdAboutToExpire();
    void onAdExpired();
}
