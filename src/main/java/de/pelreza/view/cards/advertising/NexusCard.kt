/*
 * Shows an AppNexus banner or native ad inside a recycler card. NexusCardCocoon starts loading as
 * soon as it is constructed, when the config is enabled. The loader's callbacks store the received
 * ad and ask the adapter to rebind this position. bind then hands the stored ad to the NexusCard,
 * which forwards it to its NexusAdvertisingItem. Pause and resume calls from the host go on to the
 * loader and the current ad, and native-ad view tracking is removed and registered again alongside
 * them.
 */
package de.pelreza.view.cards.advertising

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.NativeAdSDK
import com.appnexus.opensdk.ResultCode

import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.ads.AdConfig
import de.pelreza.ads.nexus.NexusAdLoader
import de.pelreza.ads.nexus.NexusAdvertisingItem
import de.pelreza.ads.nexus.trackDisplayedBanner
import de.pelreza.view.cards.AbstractCard

import java.lang.ref.WeakReference

class NexusCard constructor(context: Context) : AbstractCard(context) {

    /**
     * Owns the ad view; the card's handle and clear methods only delegate to it.
     */
    private val advertisingItem = NexusAdvertisingItem(context, this)

    init {
        this.addView(advertisingItem.view)
        this.useOwnCardLayout()
    }

    fun handle(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean) = advertisingItem.handle(ad, config, instant, dummyHeight)
    fun handle(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean) = advertisingItem.handle(ad, config, instant, dummyHeight)

    fun clear() = advertisingItem.clear()

    class NexusCardCocoon constructor(
            position: Int,
            config: AdConfig,
            private val lastCocoon: Boolean,
            private val activity: Activity,
            adapter: RecyclerView.Adapter<*>
    ) : RecyclerViewCocoon(position) {

        private var boundView: NexusCard? = null
        // Held weakly so the cocoon does not keep the adapter alive; once the adapter is
        // collected, callbacks still store the ad but trigger no rebind.
        private val adapterRef = WeakReference(adapter)

        private var currentBannerAd: AdView? = null
        private var currentNativeAd: NativeAdResponse? = null

        // Declared above adLoader because property initialisers run top to bottom; moved below it,
        // this would still be null when passed to the loader.
        private val handleBannerAd: (AdView) -> Unit = { ad ->
            this.currentBannerAd = ad
            adapterRef.get()?.notifyItemChanged(position)
            Unit
        }

        // Request failures are ignored, so bind finds no ad and leaves the cleared card empty.
        private var onAdRequestFailed: (ResultCode?) -> Unit = {
        }

        private val adLoader: NexusAdLoader = NexusAdLoader(config, handleBannerAd, ::handleNativeAd, onAdRequestFailed).also {
            if (config.enabled) {
                it.loadAd(activity)
            }
        }

        private fun handleNativeAd(ad: NativeAdResponse) {
            this.currentNativeAd = ad
            // boundView is null until the first bind, so tracking may be registered without a
            // view; bind registers it again once a card is attached.
            NativeAdSDK.registerTracking(ad, boundView, adLoader)
            adapterRef.get()?.notifyItemChanged(position)
        }

        override fun bind(vh: CardViewHolder) {
            val itemView = vh.itemView
            if (itemView !is NexusCard) {
                Log.e("F100", "ViewHolder for NexusCardCocoon has wrong type: " + vh.itemView.javaClass.simpleName)
                return
            }

            boundView = itemView
            // Clearing first stops a recycled card from showing an earlier ad while this cocoon
            // has none.
            boundView?.clear()

            // A banner ad takes precedence over a native ad
            this.currentBannerAd?.let {
                // lastCocoon is passed as dummyHeight, and instant is true on every bind.
                boundView?.handle(ad = it, config = adLoader.config, instant = true, dummyHeight = lastCocoon)
                adLoader.config.trackDisplayedBanner()
            } ?: this.currentNativeAd?.let {
                boundView?.handle(ad = it, config = adLoader.config, instant = true, dummyHeight = lastCocoon)
                NativeAdSDK.registerTracking(currentNativeAd, boundView, adLoader)
                adLoader.config.trackDisplayedBanner()
            }
        }

        override fun unbind() {
            super.unbind()
            boundView?.clear()
            boundView = null
        }

        override fun onPause() {
            adLoader.onPause()
            currentBannerAd?.activityOnPause()
            if (currentNativeAd != null) {
                // Tracking is removed only when a native ad was received; onResume registers it
                // again.
                NativeAdSDK.unRegisterTracking(boundView)
            }
        }

        override fun onResume() {
            currentBannerAd?.activityOnResume()
            currentNativeAd?.let { NativeAdSDK.registerTracking(it, boundView, adLoader) }
        }

        override fun getType() = RecyclerViewCardAdapter.Type.NEXUS_AD
    }
}
