package de.pelreza.ads.dfp

import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import de.pelreza.F100Application
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdSize

/**
 * Loads the ad of one DFP slot and hands it to the banner or the native listener.
 *
 * Plain stand-in for the ad server: no request leaves the app. A slot with a banner size gets an
 * empty banner view of that size (a placeholder where the ad would be); a native-only slot gets no
 * ad.
 */
class DfpAdLoader(
    val config: AdConfig,
    private val bannerAdListener: BannerAdListener,
    private val nativeAdListener: NativeAdListener
) {

    fun interface BannerAdListener {
        fun handleBannerAd(view: PublisherAdView)
    }

    fun interface NativeAdListener {
        fun handleNativeAd(ad: NativeCustomTemplateAd)
    }

    fun loadAd() {
        val sizes = config.adSizes.filterNotNull().filter { it != AdSize.S_NATIVE }
        if (sizes.isEmpty()) return
        val view = PublisherAdView(F100Application.getInstance())
        view.setAdSizes(*sizes.map { com.google.android.gms.ads.AdSize(it.width, it.height) }.toTypedArray())
        bannerAdListener.handleBannerAd(view)
    }
}
