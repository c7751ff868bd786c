/*
 * Shows an AppNexus ad, either banner or native, as a RecyclerView card. NexusCardContainer starts
 * loading through NexusAdLoader when it is constructed. It keeps whichever ad the loader's
 * callbacks deliver and asks the adapter to redraw its position. On that redraw, bind hands the
 * stored ad to the bound NexusContainerCard, which forwards it to its
 * NexusContainerAdvertisingItem. The card is cleared at the start of each bind.
 */
package de.pelreza.view.cards.advertising

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.NativeAdSDK
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdConfig
import de.pelreza.ads.nexus.NexusAdLoader
import de.pelreza.ads.nexus.NexusContainerAdvertisingItem
import de.pelreza.ads.nexus.trackDisplayedBanner
import java.lang.ref.WeakReference

class NexusContainerCard(context: Context) : ContainerView(context) {

    /**
     * The item's view is added in init as this card's child, and both handle overloads and clear
     * delegate to the item.
     */
    private val advertisingItem: NexusContainerAdvertisingItem = NexusContainerAdvertisingItem(context, this)

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(advertisingItem.view)
    }

    fun handle(
        ad: AdView,
        config: AdConfig,
        instant: Boolean,
        dummyHeight: Boolean
    ) {
        advertisingItem.handle(ad, config, instant, dummyHeight)
    }

    fun handle(
        ad: NativeAdResponse,
        config: AdConfig,
        instant: Boolean,
        dummyHeight: Boolean,
        activity: Activity
    ) {
        advertisingItem.handle(ad, config, instant, dummyHeight, activity)
    }

    fun clear() {
        advertisingItem.clear()
    }

    /**
     * Holds ad state apart from any view, so an ad that arrives while the row is off screen is
     * shown on the next bind.
     */
    class NexusCardContainer(
        private val config: AdConfig,
        private val lastCocoon: Boolean,
        private val activity: Activity,
        adapter: RecyclerView.Adapter<*>
    ) :
        Container<NexusContainerCard>(ContainerType.NEXUS_CARD) {

        /**
         * If both ads have arrived, bind checks the banner first, so the banner is the one shown.
         */
        private var currentBannerAd: AdView? = null
        private var currentNativeAd: NativeAdResponse? = null
        private var boundView: NexusContainerCard? = null
        /**
         * Held weakly so this container does not keep the adapter alive. If the adapter is gone,
         * arriving ads are still stored, but no redraw is requested.
         */
        private val adapterRef = WeakReference(adapter)
        private val adLoader: NexusAdLoader

        /**
         * Declared before init because properties initialize in declaration order, and the loader
         * built in init receives this lambda.
         */
        private val handleBannerAd: (AdView) -> Unit = { ad ->
            currentBannerAd = ad
            adapterRef.get()?.notifyItemChanged(this@NexusCardContainer.position)
        }

        init {
            this.adLoader = NexusAdLoader(config, handleBannerAd, ::handleNativeAd)
            // With a disabled config no load starts, so both ad fields stay null and bind leaves
            // the cleared card empty.
            if (adLoader.config.enabled) {
                adLoader.loadAd(activity)
            }
        }

        internal fun handleNativeAd(ad: NativeAdResponse) {
            // Passes the card set by the most recent bind, which is null until bind has run once.
            NativeAdSDK.registerTracking(ad, this.boundView, adLoader)
            currentNativeAd = ad
            adapterRef.get()?.notifyItemChanged(position)
        }

        override fun bind() {
            boundView = view
            // Cleared first so a recycled card from another row stops showing its previous ad.
            boundView?.clear()
            if (currentBannerAd != null) {
                // Both calls pass instant as false and pass lastCocoon as dummyHeight.
                boundView?.handle(currentBannerAd!!, adLoader.config, false, lastCocoon)
                // Runs on every bind that hands over an ad, including repeated binds of the same
                // row.
                adLoader.config.trackDisplayedBanner()
            } else if (currentNativeAd != null) {
                boundView?.handle(currentNativeAd!!, adLoader.config, false, lastCocoon, activity)
                adLoader.config.trackDisplayedBanner()
            }
        }

        override fun isItemTheSame(other: Container<out ContainerView>): Boolean {
            // Identity rests on config alone; a container of any other type casts to null and
            // compares unequal.
            return this.config == (other as? NexusCardContainer)?.config
        }

        override fun areContentsTheSame(other: Container<out ContainerView>): Boolean {
            // Contents count as equal whenever identity does, so a newly arrived ad reaches the
            // view through notifyItemChanged rather than through diffing.
            return this.isItemTheSame(other)
        }
    }
}
