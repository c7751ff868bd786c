// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): the assets of a native ad.
package com.appnexus.opensdk;

public interface NativeAdResponse {
    String getTitle();
    String getDescription();
    String getImageUrl();
    String getIconUrl();
    String getSponsoredBy();
    String getCallToAction();
}
