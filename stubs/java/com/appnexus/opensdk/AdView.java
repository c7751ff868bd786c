// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): the view an ad is shown in.
package com.appnexus.opensdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AdView extends FrameLayout {
    protected AdListener adListener;
    protected AppEventListener appEventListener;

    public AdView(Context context) { this(context, null); }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public void setAppEventListener(AppEventListener listener) { appEventListener = listener; }
    public AppEventListener getAppEventListener() { return appEventListener; }

    public abstract boolean loadAd();

    /** Width of the loaded creative in dp. */
    public int getCreativeWidth() { return 0; }

    /** Height of the loaded creative in dp. */
    public int getCreativeHeight() { return 0; }

    public void activityOnPause() {}
    public void activityOnResume() {}
    public void activityOnDestroy() { adListener = null; }
}
