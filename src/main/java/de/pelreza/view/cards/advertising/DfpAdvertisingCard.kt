/*
 * Shows an ad-server ad inside a recycler card and keeps it across view recycling and
 * pause/resume. The card forwards lifecycle calls and incoming ads to a DfpAdvertisingItem, whose
 * view it hosts. The cocoon owns a DfpAdLoader and keeps the last banner or native ad it
 * delivered. When a holder is bound again, the cocoon reapplies the stored ad as cached instead of
 * loading a new one. The flags handled and paused decide between reapplying and reloading.
 */
package de.pelreza.view.cards.advertising

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.ads.AdConfig
import de.pelreza.ads.dfp.DfpAdLoader
import de.pelreza.ads.dfp.DfpAdvertisingItem
import de.pelreza.view.cards.AbstractCard

class DfpAdvertisingCard(context: Context) : AbstractCard(context) {

    /**
     * The item gets this card as its second argument, and its view becomes the card's child as
     * soon as the item is built.
     */
    private val advertisingItem = DfpAdvertisingItem(context, this).also {
        addView(it.view)
    }

    init {
        useOwnCardLayout()
    }

    override fun onResume() {
        advertisingItem.onResume()
    }

    override fun onPause() {
        advertisingItem.onPause()
    }

    /**
     * The cached flag is true when the cocoon reapplies a stored ad and false when the ad comes
     * fresh from the loader.
     */
    fun handle(publisherAdView: PublisherAdView, config: AdConfig, cached: Boolean, lastCocoon: Boolean) {
        advertisingItem.handle(publisherAdView, config, cached, lastCocoon)
    }

    fun handle(nativeAd: NativeCustomTemplateAd, config: AdConfig, cached: Boolean, lastCocoon: Boolean) {
        advertisingItem.handle(nativeAd, config, cached, lastCocoon)
    }

    fun clear() {
        advertisingItem.clear()
    }

    class DfpAdvertisingCardCocoon(position: Int, config: AdConfig, private val lastCocoon: Boolean) : RecyclerViewCocoon(position) {

        private val adLoader = DfpAdLoader(
                config,
                object : DfpAdLoader.BannerAdListener {
                    override fun handleBannerAd(view: PublisherAdView) {
                        this@DfpAdvertisingCardCocoon.handleBannerAd(view)
                    }
                },
                object : DfpAdLoader.NativeAdListener {
                    override fun handleNativeAd(ad: NativeCustomTemplateAd) {
                        this@DfpAdvertisingCardCocoon.handleNativeAd(ad)
                    }
                }
        )

        /**
         * The view is held only between bind and unbind, so ad callbacks that arrive after unbind
         * reach no view.
         */
        private var boundView: DfpAdvertisingCard? = null
        private var currentPublisherAdView: PublisherAdView? = null
        private var currentNativeAd: NativeCustomTemplateAd? = null
        private var handled = false
        private var paused = false

        override fun bind(vh: CardViewHolder) {
            // A holder of another view type is logged and ignored, leaving this cocoon unbound.
            if (vh.itemView !is DfpAdvertisingCard) {
                Log.e("F100", "ViewHolder for DfpAdvertisingCardCocoon has wrong type: ${vh.itemView.javaClass.simpleName}")
                return
            }

            boundView = vh.itemView as DfpAdvertisingCard
            boundView?.clear()
            loadAd()
        }

        private fun loadAd() {
            val boundView = boundView

            if (boundView == null) {
                Log.d("F100Dfp", "Not loading ad, no view bound")
                return
            }

            // If previously handled and not in paused state, simply reapply the saved banner
            if (handled && !paused) {

                // Handle returns Unit, which is non-null, so the native branch runs only when no
                // banner is stored. If neither is stored, the load is still pending, and the
                // listeners will apply the ad to the newly bound view.
                currentPublisherAdView?.let {
                    boundView.handle(it, adLoader.config, true, lastCocoon)
                } ?: currentNativeAd?.let {
                    boundView.handle(it, adLoader.config, true, lastCocoon)
                }
                return
            }

            if (!handled) {
                // First time opening, clear view
                boundView.clear()
            }

            // Assume it will either load a publisher ad view (basic banner)
            // Or a native ad (second banner type)
            handled = true
            paused = false
            // Stored ads are dropped so that a rebind during this load cannot reapply an outdated
            // ad.
            currentPublisherAdView = null
            currentNativeAd = null

            adLoader.loadAd()
        }

        /**
         * The stored ad is kept, so a later bind can reapply it without loading again.
         */
        override fun unbind() {
            super.unbind()
            boundView?.clear()
            boundView = null
        }

        private fun handleBannerAd(view: PublisherAdView) {
            currentPublisherAdView = view
            boundView?.handle(view, adLoader.config, false, lastCocoon)
        }

        private fun handleNativeAd(ad: NativeCustomTemplateAd) {
            currentNativeAd = ad
            boundView?.handle(ad, adLoader.config, false, lastCocoon)
        }

        override fun getType(): RecyclerViewCardAdapter.Type {
            return RecyclerViewCardAdapter.Type.DFP_AD
        }

        /**
         * The guard makes repeated resumes harmless. Because paused is false before loadAd runs
         * and handled is already true, loadAd reapplies the stored ad.
         */
        override fun onResume() {
            if (!paused) return
            paused = false
            boundView?.onResume()
            //This line will apply a previous ad view
            loadAd()
        }

        override fun onPause() {
            if (paused) return
            paused = true
            boundView?.onPause()
        }
    }
}
