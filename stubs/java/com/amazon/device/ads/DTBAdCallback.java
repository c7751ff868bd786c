// Stand-in for the Amazon Publisher Services SDK (com.amazon.android:aps-sdk, not served; no bidder is called): the answer to a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);
    void onSuccess(DTBAdResponse adResponse);
}
