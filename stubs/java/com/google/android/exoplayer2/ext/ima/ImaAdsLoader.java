// Stand-in for ExoPlayer's IMA extension ImaAdsLoader (com.google.android.exoplayer:extension-ima, not served):
// loads no ad tag and plays no ad. When a media item with an ad tag starts, it hands the player an ad
// playback state without ad groups, so the content plays, and tells the ad event listener that content
// resumes (CONTENT_RESUME_REQUESTED).
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private AdErrorEvent.AdErrorListener adErrorListener;
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {}

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            adErrorListener = listener;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            adEventListener = listener;
            return this;
        }

        /**
         * The settings are ignored here.
         */
        public Builder setImaSdkSettings(ImaSdkSettings settings) { return this; }

        /**
         * The error listener is dropped, so it never fires here; the real loader reports ad load
         * and playback errors to it.
         */
        public ImaAdsLoader build() { return new ImaAdsLoader(adEventListener); }
    }

    private final AdEvent.AdEventListener adEventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;

    private ImaAdsLoader(AdEvent.AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public Player getPlayer() { return player; }

    @Override
    public void setPlayer(Player player) { this.player = player; }

    @Override
    public void release() { player = null; }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {}

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        handler.post(() -> {
            // A state with no ad groups; the real loader requests the ad tag and fills ad groups
            // from its response.
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            if (adEventListener != null) adEventListener.onAdEvent(new AdEvent() {
                @Override
                public Ad getAd() { return null; }

                @Override
                public AdEventType getType() { return AdEventType.CONTENT_RESUME_REQUESTED; }

                @Override
                public Map<String, String> getAdData() { return Collections.emptyMap(); }
            });
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        // Only cancels the pending post here; the real loader also stops tracking ad playback.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {}
}
