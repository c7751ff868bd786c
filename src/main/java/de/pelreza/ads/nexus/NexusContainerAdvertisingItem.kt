/*
 * Inflates a themed compound layout that shows either one AppNexus native ad or one banner AdView,
 * and switches between the two. Each handle overload picks a path based on currentElement and then
 * delegates to displayNativeAd or displayBannerAd. Those methods always start with clear(), then
 * apply the debug overlay, margins and a measurement against the parent's width. If the root has
 * no parent, or a banner creative is wider than its container, a Tealium drop event is sent and
 * the slot stays hidden.
 */
package de.pelreza.ads.nexus

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.ads.AdConfig
import de.pelreza.databinding.ViewContainerItemAdsCompoundBinding
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ImageViewUtils
import java.lang.ref.WeakReference

class NexusContainerAdvertisingItem(context: Context, parent: ViewGroup) {
    private val binding: ViewContainerItemAdsCompoundBinding

    /**
     * 0 means nothing is shown; otherwise it holds CURRENT_NATIVE or CURRENT_BANNER. Only the
     * display methods set it, and clear() resets it.
     */
    private var currentElement = 0
    /**
     * Weak references, so this item does not keep the ad objects alive; clear() empties both.
     */
    private var currentNativeRef: WeakReference<NativeAdResponse> = WeakReference(null)
    private var currentBannerRef: WeakReference<AdView> = WeakReference(null)

    init {
        // The wrapper makes inflated views resolve attributes from the app theme, whatever theme
        // the passed context carries.
        val adsContainerThemeWrapper: Context = ContextThemeWrapper(context, R.style.F100_Theme)
        // attachToRoot is false, so root.parent stays null until the caller adds view to a parent;
        // until then every display attempt is tracked as dropped.
        binding = ViewContainerItemAdsCompoundBinding.inflate(LayoutInflater.from(adsContainerThemeWrapper), parent, false)
    }

    val view: View
        get() = binding.root

    /**
     * When a banner is showing and the change is not instant, the banner container is emptied
     * first, and the 500 px height is pinned if requested. In every other case, replace is true
     * only when a native ad was already showing.
     */
    fun handle(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean, activity: Activity) {
        Log.d("F100Dfp", "Handle NATIVE, instant: $instant")

        if (currentElement == CURRENT_BANNER) {
            if (instant) {
                displayNativeAd(ad, config, true, dummyHeight, false, activity)
            } else {
                if (dummyHeight) {
                    binding.compoundContainer.layoutParams.height = 500
                }
                binding.publisherAdContainer.removeAllViews()
                displayNativeAd(ad, config, false, dummyHeight, false, activity)
            }
        } else {
            displayNativeAd(ad, config, instant, dummyHeight, currentElement == CURRENT_NATIVE, activity)
        }

        currentNativeRef = WeakReference(ad)
    }

    private fun displayNativeAd(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean, replace: Boolean, activity: Activity) {
        // Resets heights, visibility and references before the new element is recorded, so the
        // banner and native containers are never both visible.
        clear()
        handleDebugOverlay(config)
        currentElement = CURRENT_NATIVE

        if (dummyHeight) {
            binding.compoundContainer.layoutParams.height = 500
        }

        // With no parent there is no width to measure against. The ad counts as dropped, and
        // everything stays hidden from clear().
        if (binding.root.parent == null) {
            trackDroppedBanner(config)
            return
        }

        fillNativeTeaser(ad, activity, config)

        val contentView = binding.root.parent as View

        val nativeAdContainer = binding.nativeAdContainer

        setMargins(nativeAdContainer, config)

        // EXACTLY the parent's width with an UNSPECIFIED height yields the teaser's natural height
        // at that width. For example, a 1080 px parent gives a 1080 px wide measure with whatever
        // height the content needs.
        nativeAdContainer.measure(
            View.MeasureSpec.makeMeasureSpec(contentView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val adHeight = nativeAdContainer.measuredHeight
        nativeAdContainer.visibility = View.VISIBLE
        // Pins the measured height so the container no longer wraps content.
        nativeAdContainer.layoutParams.height = adHeight
    }

    fun handle(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean) {
        Log.d("F100Dfp", "Handle BANNER, instant: $instant")
        currentBannerRef = WeakReference(ad)

        // Mirrors the native handler: coming from a native ad non-instantly clears the banner
        // container before displaying.
        if (currentElement == CURRENT_NATIVE) {
            if (instant) {
                displayBannerAd(ad, config, true, dummyHeight, false)
            } else {
                if (dummyHeight) {
                    binding.compoundContainer.layoutParams.height = 500
                }
                binding.publisherAdContainer.removeAllViews()
                displayBannerAd(ad, config, false, dummyHeight, false)
            }
        } else {
            displayBannerAd(ad, config, instant, dummyHeight, currentElement == CURRENT_BANNER)
        }

        currentBannerRef = WeakReference(ad)
    }

    private fun handleDebugOverlay(config: AdConfig) {
        if (Configuration.isAdsDebugModeEnabled()) {
            binding.adDebugContainer.visibility = View.VISIBLE
            // A null adPosition is concatenated as the text "null".
            binding.inventoryValue.text = "inventory: " + config.adUnit.nexusValue + '_' + config.adPosition?.position
            binding.adsizesValue.text = "adSizes: " + config.adSizes.joinToString(", ") { it.toString() }
            binding.bfrefidValue.text = "bfRefId: " + config.adUnit.bfRev
        } else {
            binding.adDebugContainer.visibility = View.GONE
        }
    }

    private fun displayBannerAd(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean, replace: Boolean) {
        clear()

        handleDebugOverlay(config)
        currentElement = CURRENT_BANNER

        if (dummyHeight) {
            binding.compoundContainer.layoutParams.height = 500
        }

        if (binding.root.parent == null) {
            trackDroppedBanner(config)
            return
        }

        val contentView = binding.root.parent as View

        val publisherAdContainer: FrameLayout = binding.publisherAdContainer

        setMargins(publisherAdContainer, config)

        binding.publisherAdContainer.measure(
            View.MeasureSpec.makeMeasureSpec(contentView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        ad.measure(
            View.MeasureSpec.makeMeasureSpec(contentView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val previousPublisherAdHeight = if (replace) {
            binding.publisherAdContainer.height
        } else {
            0
        }

        // Container measure plus creative measure. For example, a container measuring 40 plus an
        // ad measuring 250 gives 290.
        val newTotalHeight = binding.publisherAdContainer.measuredHeight + ad.measuredHeight

        // Compares the container's measured width directly with the creative's width. A
        // creativeWidth of 400 against a measured width of 360 drops the banner.
        if (binding.publisherAdContainer.measuredWidth < ad.creativeWidth) {
            trackDroppedBanner(config)
            return
        }

        binding.publisherAdContainer.visibility = View.VISIBLE

        // The instant path fixes the container height to newTotalHeight up front; the other path
        // leaves it wrapping content.
        if (instant) {
            binding.publisherAdContainer.layoutParams.height = newTotalHeight

            // A View can have only one parent, and addView throws IllegalStateException if it
            // still has one, so it is detached first.
            if (ad.parent != null) {
                (ad.parent as ViewGroup).removeView(ad)
            }
            binding.publisherAdContainer.addView(ad)
        } else {
            if (ad.parent != null) {
                (ad.parent as ViewGroup).removeView(ad)
            }
            binding.publisherAdContainer.addView(ad)
        }

        // The creative can ask to close its slot via an app event
        ad.setAppEventListener { _, name, _ ->
            if (name == "closeslot") {
                // Only the children are removed; the container stays visible at whatever height it
                // was given.
                binding.publisherAdContainer.removeAllViews()
            }
        }
    }

    /**
     * Returns the item to its initial empty state. Both display methods call it, so any state a
     * caller sets before displaying is discarded.
     */
    fun clear() {
        binding.compoundContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.publisherAdContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.nativeAdContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Removing children detaches any banner AdView, so it can be added elsewhere later.
        binding.publisherAdContainer.removeAllViews()
        binding.publisherAdContainer.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
        binding.adDebugContainer.visibility = View.GONE

        currentBannerRef.clear()
        currentNativeRef.clear()
        currentElement = 0
    }

    /**
     * Margins come from the application's resources, not from the themed context.
     */
    private fun setMargins(viewGroup: ViewGroup, config: AdConfig) {
        val context = F100Application.getInstance()

        val params = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
        // A config value of 0 means no margin; getDimensionPixelSize would throw
        // Resources.NotFoundException for resource id 0.
        params.setMargins(
            if (config.adMarginStart != 0) context.resources.getDimensionPixelSize(config.adMarginStart) else 0,
            if (config.adMarginTop != 0) context.resources.getDimensionPixelSize(config.adMarginTop) else 0,
            if (config.adMarginEnd != 0) context.resources.getDimensionPixelSize(config.adMarginEnd) else 0,
            if (config.adMarginBottom != 0) context.resources.getDimensionPixelSize(config.adMarginBottom) else 0
        )
        // Reassigning layoutParams makes the view request a new layout so the margins take effect.
        viewGroup.layoutParams = params
    }

    private fun fillNativeTeaser(ad: NativeAdResponse, activity: Activity, config: AdConfig) {
        val context = F100Application.getInstance()

        binding.nativeAdContent.footer.visibility = View.GONE

        binding.nativeAdContent.headline.text = ad.title

        // Drops the previous bitmap so an old image does not linger while the new one loads or is
        // hidden.
        binding.nativeAdContent.image.setImageBitmap(null)
        ImageViewUtils.loadOrGone(binding.nativeAdContent.image, ad.imageUrl, activity)

        binding.nativeAdContent.kickerImage.visibility = View.GONE
        binding.nativeAdContent.kicker.text = ""
        // With an icon URL, the kicker shows the "sponsored by" text plus the icon; otherwise it
        // shows the advertorial label.
        if (!TextUtils.isEmpty(ad.iconUrl)) {
            binding.nativeAdContent.kicker.setText(R.string.native_teaser_sponsored_by_image)
            ImageViewUtils.loadOrGone(binding.nativeAdContent.kickerImage, ad.iconUrl, activity)
        } else {
            binding.nativeAdContent.kicker.text = context.resources.getText(R.string.customer_presentation_advertorial)
        }
    }

    /**
     * Labels the event with the ad unit's nexus value only, without the position that
     * trackDisplayedBanner appends.
     */
    private fun trackDroppedBanner(config: AdConfig) {
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventCategory(TealiumEventCategory.ADVERTISING)
            .eventPageElementName(TealiumEventAction.DROP_AD_BANNER)
            .eventProperty(config.adUnit.nexusValue)
            .track()
    }

    companion object {
        /**
         * Both constants are nonzero, so currentElement 0 unambiguously means empty.
         */
        private const val CURRENT_NATIVE = 1
        private const val CURRENT_BANNER = 2
    }
}
