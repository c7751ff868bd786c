/*
 * Shows one advertising slot in a list row and, through the nested cocoon, loads a banner or
 * native ad and attaches it to whichever row view the recycler currently gives it. The cocoon
 * builds a NexusAdLoader in its init and starts loading only when the config is enabled. When an
 * ad arrives, the loader's callback stores it and asks the adapter to refresh this position. That
 * refresh leads to bind, which clears the row and hands it the stored ad. Between bind and unbind,
 * `boundView` is the shared state that native tracking registration and the lifecycle hooks act
 * on.
 */
package de.pelreza.view.list.advertising

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.NativeAdSDK

import de.pelreza.ads.AdConfig
import de.pelreza.ads.nexus.NexusAdLoader
import de.pelreza.ads.nexus.NexusAdvertisingItem
import de.pelreza.view.list.AbstractListItem

import java.lang.ref.WeakReference

class NexusListItem(context: Context) : AbstractListItem(context) {
    private val advertisingItem = NexusAdvertisingItem(context, this)

    init {
        addView(advertisingItem.view)
        setShadow(false)
    }

    fun handle(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean) {
        advertisingItem.handle(ad, config, instant, dummyHeight)
    }

    fun handle(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean) {
        advertisingItem.handle(ad, config, instant, dummyHeight)
    }

    fun clear() {
        advertisingItem.clear()
    }

    /**
     * `lastCocoon` is passed to the row as `dummyHeight` on every bind.
     */
    class NexusListItemCocoon(position: Int,
                              config: AdConfig,
                              private val lastCocoon: Boolean, // mark when this is the bottom ad
                              private val activity: Activity,
                              adapter: RecyclerView.Adapter<*>
    ) : RecyclerViewCocoon(position) {
        /**
         * The adapter is held weakly, so this cocoon does not keep it alive; once it is collected,
         * the ad callbacks store the ad without asking for a redraw.
         */
        private val adapterRef: WeakReference<RecyclerView.Adapter<*>> = WeakReference(adapter)
        private var currentBannerAd: AdView? = null
        private var currentNativeAd: NativeAdResponse? = null
        /**
         * This is the row currently showing this cocoon; it is null before the first bind and
         * after unbind.
         */
        private var boundView: NexusListItem? = null
            set(boundView) = run {
                field = boundView
            }

        private val adLoader: NexusAdLoader

        init {
            // The loader receives method references to the two callbacks below; with a disabled
            // config nothing loads, both ads stay null and bind only clears the row.
            val adLoader = NexusAdLoader(
                config,
                ::handleBannerAd,
                ::handleNativeAd
            )

            if (config.enabled) {
                adLoader.loadAd(activity)
            }
            this.adLoader = adLoader
        }

        override fun bind(vh: ListViewHolder) {
            (vh.itemView as? NexusListItem)?.also {
                boundView = it
                // Clearing first matters because a recycled row may still show another cocoon's
                // ad.
                boundView?.clear()

                // A stored banner takes precedence, and the native ad is used only when no banner
                // is stored.
                currentBannerAd?.let {
                    boundView?.handle(
                        it,
                        adLoader.config,
                        instant = true,
                        dummyHeight = lastCocoon
                    )
                } ?: run {
                    currentNativeAd?.let {
                        boundView?.handle(
                            it,
                            adLoader.config,
                            instant = true,
                            dummyHeight = lastCocoon
                        )
                        // Native tracking is tied to the row view that now shows the ad.
                        NativeAdSDK.registerTracking(it, boundView, adLoader)
                    }
                }
            } ?: run {
                // A row of the wrong type only produces this log entry, and boundView keeps its
                // previous value.
                Log.e("F100", "ViewHolder for NexusListItemCocoon has wrong type: ${vh.itemView::class.java.simpleName}")
            }
        }

        override fun unbind() {
            super.unbind()
            // Tracking is unregistered only when a native ad exists, because only then could it
            // have been registered.
            if (currentNativeAd != null) {
                boundView?.let { NativeAdSDK.unRegisterTracking(it) }
            }
            boundView?.clear()
            boundView = null
        }

        // region AdLoader callbacks
        internal fun handleBannerAd(ad: AdView) {
            currentBannerAd = ad
            // The refresh makes the adapter rebind this position, so bind picks up the new banner.
            adapterRef.get()?.notifyItemChanged(position)
        }

        internal fun handleNativeAd(ad: NativeAdResponse) {
            currentNativeAd = ad
            // If a row is already bound, tracking starts at once; the rebind that follows
            // registers it again on whichever row then shows the ad.
            boundView?.let { NativeAdSDK.registerTracking(ad, it, adLoader) }
            adapterRef.get()?.notifyItemChanged(position)
        }
        // endregion

        override fun getType(): ListItemCocoon.ListItemType
            = ListItemCocoon.ListItemType.NEXUS_AD

        // region External overrides of lifecycle-relevant methods
        override fun onResume() {
            currentBannerAd?.activityOnResume()
            currentNativeAd?.let { NativeAdSDK.registerTracking(it, boundView, adLoader) }
        }

        override fun onPause() {
            adLoader.onPause()
            currentBannerAd?.activityOnPause()
            currentNativeAd?.let { NativeAdSDK.unRegisterTracking(boundView) }
        }
        // endregion
    }
}
