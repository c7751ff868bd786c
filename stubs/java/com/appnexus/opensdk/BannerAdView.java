// Stand-in for the AppNexus (Xandr) SDK (com.appnexus.opensdk:appnexus-sdk, not served; no ad network is called): a banner slot. loadAd() answers at once on the main thread: when native demand is allowed with a
// native placeholder ad (title only), otherwise with this view showing a plain grey box of the first requested
// size that says it is an ad placeholder.
package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fetches no ad and shows a grey placeholder. Unlike the Xandr banner, loadAd() makes no network
 * request and answers on the main thread, and the creative size is the first requested size, even
 * before any load.
 */
public class BannerAdView extends AdView {
    public static final String PLACEHOLDER_TEXT = "Anzeige (Platzhalter)";

    private final ArrayList<Pair<String, String>> customKeywords = new ArrayList<>();
    private List<AdSize> adSizes = Collections.singletonList(new AdSize(320, 50));
    private int memberId;
    private String inventoryCode;
    private int autoRefreshInterval = 30000;
    private boolean allowNativeDemand;
    private int rendererId;
    private ANClickThroughAction clickThroughAction = ANClickThroughAction.OPEN_SDK_BROWSER;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerAdView(Context context) { this(context, null); }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText(PLACEHOLDER_TEXT);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInventoryCodeAndMemberID(int memberId, String inventoryCode) {
        this.memberId = memberId;
        this.inventoryCode = inventoryCode;
    }

    public int getMemberID() { return memberId; }
    public String getInventoryCode() { return inventoryCode; }
    public int getAutoRefreshInterval() { return autoRefreshInterval; }
    public void setAutoRefreshInterval(int millis) { autoRefreshInterval = millis; }
    public void setClickThroughAction(ANClickThroughAction action) { clickThroughAction = action; }
    public ANClickThroughAction getClickThroughAction() { return clickThroughAction; }
    public void setAllowNativeDemand(boolean allow) { allowNativeDemand = allow; }
    public void setRendererId(int id) { rendererId = id; }

    public void setAdSizes(ArrayList<AdSize> sizes) {
        if (sizes != null && !sizes.isEmpty()) adSizes = new ArrayList<>(sizes);
    }

    public void addCustomKeywords(String key, String value) {
        if (key != null && value != null) customKeywords.add(new Pair<>(key, value));
    }

    public ArrayList<Pair<String, String>> getCustomKeywords() { return customKeywords; }

    @Override
    public int getCreativeWidth() { return adSizes.get(0).width(); }

    @Override
    public int getCreativeHeight() { return adSizes.get(0).height(); }

    @Override
    public boolean loadAd() {
        // Only a missing inventory code refuses the load, and the member id is not checked.
        // Keywords, refresh interval, renderer id and click-through action are kept but never used
        // to load anything.
        if (inventoryCode == null) return false;
        handler.post(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (allowNativeDemand) listener.onAdLoaded(new PlaceholderNativeAd());
            else listener.onAdLoaded(this);
        });
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) (getCreativeWidth() * density);
        int height = (int) (getCreativeHeight() * density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private static final class PlaceholderNativeAd implements NativeAdResponse {
        @Override public String getTitle() { return PLACEHOLDER_TEXT; }
        @Override public String getDescription() { return ""; }
        @Override public String getImageUrl() { return null; }
        @Override public String getIconUrl() { return null; }
        @Override public String getSponsoredBy() { return null; }
        @Override public String getCallToAction() { return null; }
    }
}
