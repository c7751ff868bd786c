/*
 * Shows an ad inside a recycler list, with the view delegating all ad handling to a
 * DfpAdvertisingItem. The nested cocoon outlives view recycling: it owns a DfpAdLoader, keeps the
 * last delivered banner or native ad, and replays it when a view is bound again. Pause and resume
 * from the list decide whether a cached ad is replayed or a fresh one is requested.
 */
package de.pelreza.view.list.advertising;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import de.pelreza.ads.AdConfig;
import de.pelreza.ads.dfp.DfpAdLoader;
import de.pelreza.ads.dfp.DfpAdvertisingItem;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType;

public class DfpAdvertisingListItem extends AbstractListItem {

    private DfpAdvertisingItem advertisingItem;

    public DfpAdvertisingListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        advertisingItem = new DfpAdvertisingItem(context, this);
        addView(advertisingItem.getView());
    }

    public void handle(PublisherAdView publisherAdView, AdConfig adConfig, boolean paused, boolean lastCocoon) {
        advertisingItem.handle(publisherAdView, adConfig, paused, lastCocoon);
    }

    public void handle(NativeCustomTemplateAd ad, AdConfig adConfig, boolean paused, boolean lastCocoon) {
        advertisingItem.handle(ad, adConfig, paused, lastCocoon);
    }

    public void clear() {
        advertisingItem.clear();
    }

    public void onResume() {
        advertisingItem.onResume();
    }

    public void onPause() {
        advertisingItem.onPause();
    }

    public static class DfpAdvertisingRecyclerListItemCocoon extends RecyclerViewCocoon {

        private DfpAdLoader adLoader;
        private DfpAdvertisingListItem boundView;
        /**
         * handled is set once the first request is made; paused records an onPause that no resume
         * has yet answered.
         */
        private boolean paused = false, handled = false, lastCocoon;
        private PublisherAdView currentPublisherAdView;
        private NativeCustomTemplateAd currentNativeAd;

        public DfpAdvertisingRecyclerListItemCocoon(int position, AdConfig adConfig, boolean lastCocoon) {
            super(position);
            this.lastCocoon = lastCocoon;
            // The loader reports results through these callbacks, which cache the ad and pass it
            // on to any bound view.
            adLoader = new DfpAdLoader(adConfig,
                    ad -> handleBannerAd(ad),
                    ad -> handleNativeAd(ad));
        }

        @Override
        public void bind(ListViewHolder viewHolder) {
            if (viewHolder.itemView instanceof DfpAdvertisingListItem) {
                boundView = (DfpAdvertisingListItem) viewHolder.itemView;
                loadAd();
            } else {
                Log.e("F100", "ViewHolder for DfpAdvertisingCardCocoon has wrong type: " + viewHolder.itemView.getClass().getSimpleName());
            }
        }

        private void loadAd() {
            if (hasBoundView()) {
                // Rebinding after a scroll while not paused replays the cached ad with the paused
                // flag true; if nothing has arrived yet, nothing is shown.
                if (handled && !paused) {
                    if (currentPublisherAdView != null) {
                        boundView.handle(currentPublisherAdView, adLoader.getConfig(), true, lastCocoon);
                    } else if (currentNativeAd != null) {
                        boundView.handle(currentNativeAd, adLoader.getConfig(), true, lastCocoon);
                    }
                } else {
                    // The view is cleared only before the first request, so after a resume the old
                    // ad stays visible until the new one arrives.
                    if (!handled) {
                        boundView.clear();
                    }
                    handled = true;
                    paused = false;
                    // Cached ads are dropped so a late rebind cannot replay an ad from before this
                    // request.
                    currentPublisherAdView = null;
                    currentNativeAd = null;
                    adLoader.loadAd();
                }
            } else {
                Log.d("F100Dfp", "Not loading ad, no view bound");
            }
        }

        @Override
        public void unbind() {
            super.unbind();
            // Clearing the view lets it be recycled for another cocoon without showing this
            // cocoon's ad.
            boundView.clear();
            boundView = null;
        }

        /**
         * The ad is kept even with no bound view, so a later bind can show it through loadAd.
         */
        private void handleBannerAd(PublisherAdView publisherAdView) {
            currentPublisherAdView = publisherAdView;
            if (hasBoundView()) {
                boundView.handle(currentPublisherAdView, adLoader.getConfig(), false, lastCocoon);
            }
        }

        private void handleNativeAd(NativeCustomTemplateAd nativeAd) {
            currentNativeAd = nativeAd;
            if (hasBoundView()) {
                boundView.handle(currentNativeAd, adLoader.getConfig(), false, lastCocoon);
            }
        }

        @Override
        public ListItemType getType() {
            return ListItemType.DFP_AD;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Only a resume that follows a pause acts; since paused is still true, loadAd then
            // takes the branch that requests a new ad.
            if (this.paused) {
                if (hasBoundView()) {
                    boundView.onResume();
                }
                loadAd();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            this.paused = true;
            if (hasBoundView()) {
                boundView.onPause();
            }

        }

        private boolean hasBoundView() {
            return boundView != null;
        }
    }
}
