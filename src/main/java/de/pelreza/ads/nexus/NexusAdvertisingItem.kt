/*
 * Manages one ad slot view that shows either a native AppNexus teaser or a banner AdView,
 * switching between them with height animations. The public handle overloads read currentElement
 * to see whether the other kind is showing; if so and the switch is not instant, they collapse
 * that container and display the new ad from the block given to the collapse, otherwise they go
 * straight to the matching display method. Each display method calls clear(), fills the debug
 * overlay, records the new state, measures the target container against the parent's width, and
 * then sets its height or animates it open. When the slot has no parent, or a banner creative is
 * wider than its container, the ad is not shown and a Tealium drop event is sent instead.
 */
package de.pelreza.ads.nexus

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import de.pelreza.utils.AnimatorUtils
import de.pelreza.utils.ImageViewUtils

import java.lang.ref.WeakReference

/**
 * One instance owns one inflated slot layout and reuses it for successive ads, so every display
 * path first resets all three containers through clear().
 */
class NexusAdvertisingItem(context: Context, parent: ViewGroup) {

    /**
     * Inflated with attachToRoot false, so parent only supplies layout params and the root has no
     * parent until the caller adds view to the hierarchy, which both display methods require.
     */
    private val binding: ViewContainerItemAdsCompoundBinding = ViewContainerItemAdsCompoundBinding.inflate(
            LayoutInflater.from(context), parent, false)

    /**
     * Both references are emptied by clear(), so handle(NativeAdResponse) stores the native one
     * only after displayNativeAd has run.
     */
    private var currentNativeRef: WeakReference<NativeAdResponse> = WeakReference(null)
    private var currentBannerRef: WeakReference<AdView> = WeakReference(null)

    // 0 = nothing shown, 1 = native ad, 2 = banner ad
    private var currentElement: Int = 0

    val view: View
        get() {
            return binding.root
        }

    fun handle(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean) {
        Log.d("F100Dfp", "Handle NATIVE, instant: " + instant)
        when (currentElement) {
            2 -> {
                val adView = binding.publisherAdContainer

                if (instant) {
                    displayNativeAd(ad, config, true, dummyHeight, false)
                } else {
                    // Pins the outer container at 500 px while the banner collapses; the clear()
                    // inside displayNativeAd resets it to WRAP_CONTENT and then applies 500 again.
                    if (dummyHeight) {
                        binding.compoundContainer.layoutParams.height = 500
                    }
                    // Collapses the banner container from its measured height to 0; the block
                    // passed in empties it and shows the native ad, still animated because instant
                    // is false.
                    AnimatorUtils.dfpCollapse(adView, adView.measuredHeight, 0) {
                        binding.publisherAdContainer.removeAllViews()
                        displayNativeAd(ad, config, false, dummyHeight, false)
                    }
                }
            }
            else -> displayNativeAd(ad, config, instant, dummyHeight, currentElement == 1)
        }
        currentNativeRef = WeakReference(ad)
    }

    private fun displayNativeAd(ad: NativeAdResponse, config: AdConfig, instant: Boolean, dummyHeight: Boolean, replace : Boolean) {
        clear()
        handleDebugOverlay(config)

        currentElement = 1

        if (dummyHeight) {
            binding.compoundContainer.layoutParams.height = 500
        }

        // This check runs before the teaser is filled, so a detached slot gets no content and only
        // the drop event.
        if (binding.root.parent == null) {
            //if the parent is null, the view has been completely removed from the UI
            trackDroppedBanner(config)
            return
        }

        // handle native ad content
        fillNativeTeaser(ad)

        val parent = binding.root.parent as View

        val adView = binding.nativeAdContainer
        setMargins(adView, config)

        // Width is measured EXACTLY at the parent's width, or 600 px when the parent has not been
        // laid out yet (width 0); height is UNSPECIFIED, so measuredHeight is the content's
        // natural height, e.g. a 1080 px wide parent gives the teaser's height at 1080 px.
        binding.nativeAdContainer.measure(View.MeasureSpec.makeMeasureSpec(if (parent.width != 0) parent.width else 600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // height is the last laid-out value, which clear() does not reset, so a replaced teaser
        // animates from its old size to newHeight.
        val elementHeight = if (replace) binding.nativeAdContainer.height else 0
        val newHeight = binding.nativeAdContainer.measuredHeight

        binding.nativeAdContainer.visibility = View.VISIBLE

        if (instant) {
            binding.nativeAdContainer.layoutParams.height = newHeight
        } else {
            // The teaser content is already in place before the expand starts, so the block has
            // nothing to do.
            AnimatorUtils.dfpExpand(binding.nativeAdContainer, elementHeight, newHeight) {
            }
        }
    }

    fun handle(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean) {
        Log.d("F100Dfp", "Handle BANNER, instant: " + instant)

        currentBannerRef = WeakReference(ad)

        when (currentElement) {
            1 -> {
                val adView = binding.nativeAdContainer

                if (instant) {
                    displayBannerAd(ad, config, true, dummyHeight, false)
                } else {
                    if (dummyHeight) {
                        binding.compoundContainer.layoutParams.height = 500
                    }
                    // Collapses the native container, and the block then displays the banner with
                    // animation.
                    AnimatorUtils.dfpCollapse(adView, adView.measuredHeight, 0) {
                        binding.publisherAdContainer.removeAllViews()
                        displayBannerAd(ad, config, false, dummyHeight, false)
                    }
                }
            }
            else -> displayBannerAd(ad, config, instant, dummyHeight, currentElement == 2)
        }
        // Set again because the clear() inside displayBannerAd empties the reference stored above
        // when it runs synchronously.
        currentBannerRef = WeakReference(ad)
    }

    private fun handleDebugOverlay(config: AdConfig) {
        if (Configuration.isAdsDebugModeEnabled()) {
            binding.adDebugContainer.visibility = View.VISIBLE
            // adPosition is nullable, and a null position appears as the text null in this
            // template.
            binding.inventoryValue.text = "inventory: ${config.adUnit.nexusValue}_${config.adPosition?.position}"
            binding.adsizesValue.text = "adSizes: ${config.adSizes.joinToString(", ")}"
            binding.bfrefidValue.text = "bfRefId: ${config.adUnit.bfRev}"
        } else {
            binding.adDebugContainer.visibility = View.GONE
        }
    }

    private fun displayBannerAd(ad: AdView, config: AdConfig, instant: Boolean, dummyHeight: Boolean, replace: Boolean) {
        clear()
        handleDebugOverlay(config)

        currentElement = 2

        if (dummyHeight) {
            binding.compoundContainer.layoutParams.height = 500
        }

        //if the parent is null, the view has been completely removed from the UI
        if (binding.root.parent == null) {
            trackDroppedBanner(config)
            return
        }

        val parent = binding.root.parent as View

        val adView = binding.publisherAdContainer
        setMargins(adView, config)

        binding.publisherAdContainer.measure(View.MeasureSpec.makeMeasureSpec(if (parent.width != 0) parent.width else 600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // The AdView is measured separately with the same width because clear() has just removed
        // it from the container, so the container's own measurement does not include it.
        ad.measure(
                View.MeasureSpec.makeMeasureSpec(if (parent.width != 0) parent.width else 600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val elementlHeight = if (replace) binding.publisherAdContainer.height else 0
        // Example: an empty container measuring 40 px plus an ad measuring 250 px gives a target
        // height of 290 px.
        val newHeight = binding.publisherAdContainer.measuredHeight + ad.measuredHeight

        // A creative wider than the measured container is dropped, e.g. a 728 px creative in a 320
        // px wide container is never added and triggers the drop event.
        if (binding.publisherAdContainer.measuredWidth >= ad.creativeWidth) {
            binding.publisherAdContainer.visibility = View.VISIBLE
            if (instant) {
                binding.publisherAdContainer.layoutParams.height = newHeight
                // A View can have only one parent and addView throws if it already has one, so the
                // ad is detached from any earlier container first.
                if (ad.parent != null) {
                    val ex = ad.parent as ViewGroup
                    ex.removeView(ad)
                }
                binding.publisherAdContainer.addView(ad)
            } else {
                // In the animated path the ad is added only from the expand block, so the
                // container grows from elementlHeight before the banner appears.
                AnimatorUtils.dfpExpand(binding.publisherAdContainer, elementlHeight, newHeight) {
                    if (ad.parent != null) {
                        val ex = ad.parent as ViewGroup
                        ex.removeView(ad)
                    }
                    binding.publisherAdContainer.addView(ad)
                }
            }

            // A creative can send a closeslot app event to collapse the container from its current
            // height to 0 and empty it; other event names are ignored.
            ad.setAppEventListener { _: AdView, name: String, _: String ->
                if (name == "closeslot") {
                    val adView = binding.publisherAdContainer

                    AnimatorUtils.dfpCollapse(adView, adView.height, 0) {
                        binding.publisherAdContainer.removeAllViews()
                    }
                }
            }
        } else {
            trackDroppedBanner(config)
        }
    }

    /**
     * Resets the slot to its empty state: WRAP_CONTENT height, no banner child, all containers
     * gone, both references empty and currentElement 0.
     */
    fun clear() {
        binding.compoundContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.publisherAdContainer.removeAllViews()
        binding.publisherAdContainer.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
        binding.adDebugContainer.visibility = View.GONE
        currentBannerRef.clear()
        currentNativeRef.clear()
        currentElement = 0
    }

    /**
     * Margin fields hold dimension resource ids; 0 means no margin, because getDimensionPixelSize
     * would throw for id 0.
     */
    private fun setMargins(viewGroup: ViewGroup, config: AdConfig) {
        val app = F100Application.getInstance()
        val marginParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(
                if (config.adMarginStart != 0) app.resources.getDimensionPixelSize(config.adMarginStart) else 0,
                if (config.adMarginTop != 0) app.resources.getDimensionPixelSize(config.adMarginTop) else 0,
                if (config.adMarginEnd != 0) app.resources.getDimensionPixelSize(config.adMarginEnd) else 0,
                if (config.adMarginBottom != 0) app.resources.getDimensionPixelSize(config.adMarginBottom) else 0
        )
        // Assigning layoutParams again makes the view request a new layout, so the changed margins
        // take effect.
        viewGroup.layoutParams = marginParams
    }

    /**
     * The layout is reused, so each field is reset first (bitmap nulled, kicker image hidden,
     * kicker emptied) to keep the previous ad's content from showing.
     */
    private fun fillNativeTeaser(ad: NativeAdResponse) {
        val app = F100Application.getInstance()
        binding.nativeAdContent.footer.visibility = View.GONE
        binding.nativeAdContent.headline.text = ad.title
        binding.nativeAdContent.image.setImageBitmap(null)
        ImageViewUtils.loadOrGone(binding.nativeAdContent.image, ad.imageUrl)
        binding.nativeAdContent.kickerImage.visibility = View.GONE
        binding.nativeAdContent.kicker.text = ""

        // The kicker is chosen in order: an icon URL gives the sponsored-by-image text plus the
        // icon, otherwise a sponsoredBy name is formatted into the sponsored-by text, otherwise
        // the advertorial label is used.
        when {
            !TextUtils.isEmpty(ad.iconUrl) -> {
                binding.nativeAdContent.kicker.setText(R.string.native_teaser_sponsored_by_image)
                ImageViewUtils.loadOrGone(binding.nativeAdContent.kickerImage, ad.iconUrl)
            }
            !TextUtils.isEmpty(ad.sponsoredBy) -> {
                binding.nativeAdContent.kicker.text = app.resources.getString(R.string.native_teaser_sponsored_by, ad.sponsoredBy)
            }
            else -> {
                binding.nativeAdContent.kicker.text = app.resources.getText(R.string.customer_presentation_advertorial)
            }
        }
    }

    /**
     * Sends a non-interactive advertising event carrying the ad unit's nexusValue; both the native
     * and the banner path use it when an ad is not shown.
     */
    private fun trackDroppedBanner(config: AdConfig) {
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
                .eventCategory(TealiumEventCategory.ADVERTISING)
                .eventPageElementName(TealiumEventAction.DROP_AD_BANNER)
                .eventProperty(config.adUnit.nexusValue)
                .track()
    }

    companion object
}
