/*
 * Loads a single ad for one AdConfig. loadAd reads the stored TCF consent string, queries two
 * targeting sources in parallel and merges their maps, then builds a BannerAdView with an
 * inventory code, sizes and custom keywords and requests it. The class registers itself as the
 * view's AdListener, so results return through the onAdLoaded overloads, which pass banners or
 * native responses to the constructor callbacks depending on config.adType, while failures reach
 * onAdRequestFailed. The CompositeDisposable holds the pending targeting query; loadAd and onPause
 * clear it, so a query still running at that point never builds a view.
 */
package de.pelreza.ads.nexus

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.appnexus.opensdk.ANClickThroughAction
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdSize
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdEventListener
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode
import com.criteo.publisher.Bid
import com.criteo.publisher.Criteo
import com.criteo.publisher.model.BannerAdUnit
import com.sourcepoint.cmplibrary.util.SpUtils

import de.pelreza.BuildConfig
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdType
import de.pelreza.resources.Configuration
import de.pelreza.tracking.PageRevenueIdHolder
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.Krypton
import de.pelreza.utils.MapUtils
import de.pelreza.utils.Matchbuy
import de.pelreza.utils.Yieldlab
import de.pelreza.utils.agma.AgmaManager
import de.pelreza.utils.consent.ConsentUtils
import de.pelreza.utils.consent.SourcePointPurposeId

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Receives its own SDK events: every listener method not listed below is an empty stub, and only
 * the two load paths and the failure path reach the callbacks passed in.
 */
class NexusAdLoader(
    val config: AdConfig,
    private val onLoadBanner: (AdView) -> Unit,
    private val onLoadNative: (NativeAdResponse) -> Unit,
    private val onAdRequestFailed: (ResultCode?) -> Unit = {}
) : AdListener, NativeAdEventListener {

    companion object {
        private const val LOG_TAG = "F100Nexus"
    }

    // Holds the subscription to the merged targeting query; clear() rather than dispose() keeps it
    // usable for the next loadAd call.
    private val disposable: CompositeDisposable = CompositeDisposable()

    fun loadAd(activity: Activity) {
        // Drops any targeting query still in flight so an earlier call cannot also create and load
        // a view.
        disposable.clear()
        loadDimensions(activity)
    }

    fun onPause() {
        disposable.clear()
    }

    override fun onAdImpression() {
        Log.d(LOG_TAG, "NexusAdLoader: onAdImpression ${config.toStringForLogs()}")
    }

    override fun onAdImpression(adView: AdView?) {
        Log.d(LOG_TAG, "NexusAdLoader: onAdImpression ${config.toStringForLogs()}")
    }

    override fun onAdWasClicked() {
    }

    override fun onAdWasClicked(clickUrl: String?, fallbackUrl: String?) {
    }

    override fun onAdClicked(adView: AdView?) {
    }

    override fun onAdClicked(adView: AdView?, clickUrl: String?) {
    }

    override fun onAdAboutToExpire() {
    }

    override fun onAdExpired() {
    }

    // Builds the keyword map and starts the request; nothing is requested when no GDPR consent
    // string is stored, yet the tracking event below is still sent.
    private fun loadDimensions(activity: Activity) {
        val sourcePointConsentString = SpUtils.userConsents(activity.applicationContext)
            .gdpr
            ?.consent
            ?.euconsent

        sourcePointConsentString?.let { tcfConsentString ->
            val matchbuyDimensionsSingle =
                Matchbuy.query().subscribeOn(Schedulers.io())

            val yieldLabDimensionSingle =
                Yieldlab.query(tcfConsentString).subscribeOn(Schedulers.io())

            // zip emits only after both queries succeed; a key present in both maps is combined by
            // MapUtils.mergeMaps, and observeOn moves the result to the main thread, where the ad
            // view is created.
            val singleDimensions = Single.zip(
                matchbuyDimensionsSingle, yieldLabDimensionSingle
            ) { matchbuyDimension, yieldLabDimension ->

                //merge dimensions
                MapUtils.mergeMaps(
                    matchbuyDimension,
                    yieldLabDimension
                )
            }.observeOn(AndroidSchedulers.mainThread())

            disposable.add(
                singleDimensions
                    .subscribe(
                        { mergedDimensions: Map<String, List<String>> ->
                            loadAdWithDimensions(
                                tcfConsentString,
                                mergedDimensions,
                                activity
                            )
                        },
                        {
                            // If either query fails, the ad is still requested, just without the
                            // external targeting.
                            loadAdWithDimensions(
                                tcfConsentString,
                                HashMap<String, List<String>>(),
                                activity
                            )
                        }
                    )
            )
        }

        // Tracked on every call, whether or not a consent string allowed a request.
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .eventCategory(TealiumEventCategory.ADVERTISING)
            .eventPageElementName(TealiumEventAction.LOAD_AD_BANNER)
            .eventProperty("${config.adUnit.nexusValue}_${config.adPosition?.position}")
            .track()
    }

    // Every value sent with the request goes in as a custom keyword; a list value is joined with
    // commas, so ["a", "b"] becomes "a,b".
    private fun loadAdWithDimensions(
        tcfConsentString: String?,
        dimensions: Map<String, List<String>>,
        activity: Activity
    ) {
        Log.d(LOG_TAG, "NexusAdLoader: loadAdWithDimensions ${config.toStringForLogs()}")

        BannerAdView(activity).apply {
            setInventoryCodeAndMemberID(
                BuildConfig.APPNEXUS_MEMBER_ID.toInt(),
                "${config.adUnit.nexusValue}_${config.adPosition?.position}"
            )
            // Zero turns off automatic refresh, so each view serves one ad per loadAd call.
            autoRefreshInterval = 0
            setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER)
            // Collects values for the single "kw" keyword, which is only added at the end once its
            // contents are known.
            val kws = StringBuffer()
            dimensions.forEach {
                addCustomKeywords(it.key, TextUtils.join(",", it.value))
            }
            config.dimensions.forEach {
                // A config entry isBitPanda = ["true"] is not sent as its own keyword but becomes
                // "bitpanda" inside kw; an entry with any other value is sent as is.
                if (it.key == "isBitPanda" && it.value.contains("true")) {
                    kws.append("bitpanda")
                } else {
                    addCustomKeywords(it.key, TextUtils.join(",", it.value))
                }
            }
            addCustomKeywords("bfrev", config.adUnit.bfRev)
            addCustomKeywords("pn", "V0000P0000D0000T0000")
            if (Configuration.isDfpTestAdsEnabled()) {
                addCustomKeywords("debug", "testbanner")
            }
            // Sends the advertising ID both as given and as its MD5 hash, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(Configuration.getAdId())) {
                addCustomKeywords("adverid", Configuration.getAdId())
                addCustomKeywords("adverid_hashed", Krypton.md5(Configuration.getAdId()))
            }

            addCustomKeywords("vapp", "4.15.11")
            addCustomKeywords("vsdk", "8.8")
            addCustomKeywords(
                "tcf_cpc",
                if (ConsentUtils.hasPurposeGrantFor(SourcePointPurposeId.TCF_CPC.purposeId, activity)) "1" else "0"
            )
            addCustomKeywords(
                "tcf_cpc",
                if (ConsentUtils.hasPurposeGrantFor("60813a7d9a96de2747793d4f", activity)) "1" else "0"
            )
            addCustomKeywords("gdpr_consent", tcfConsentString)
            // Attaches the page revenue ID for this ad server under whatever key the holder
            // supplies.
            val id = PageRevenueIdHolder.id(PageRevenueIdHolder.Type.XANDR)
            addCustomKeywords(id.key, id.value)

            // Logged-in users add "f100-login", comma-separated from any earlier entry, so a
            // BitPanda page with a logged-in user gives kw = "bitpanda,f100-login".
            if (Auth0Utils.isLoggedIn()) {
                if (kws.isNotEmpty()) {
                    kws.append(",")
                }

                kws.append("f100-login")
            }

            if (kws.isNotEmpty()) {
                addCustomKeywords("kw", kws.toString())
            }

            if (Configuration.isDfpTestAdsEnabled()) {
                addCustomKeywords("kw", "demoads")
            }

            val sizes = config.adSizes.mapTo(ArrayList()) { AdSize(it.width, it.height) }
            setAdSizes(sizes)

            // Native responses are allowed unless the config asks for a plain banner; onAdLoaded
            // checks adType again on the way back.
            setAllowNativeDemand(config.adType != AdType.BANNER)
            setRendererId(0)
            setAdListener(this@NexusAdLoader)

            val bannerAdUnit = BannerAdUnit(
                config.adUnit.nexusValue,
                com.criteo.publisher.model.AdSize(320, 150)
            )

            try {
                // The bid arrives in a callback, and only a non-null bid adds the hb_* keywords to
                // this view.
                Criteo.getInstance().loadBid(bannerAdUnit) { bid: Bid? ->
                    val extras: MutableMap<String, Any> = HashMap()
                    bid?.let {
                        Criteo.getInstance().enrichAdObjectWithBid(extras, it)
                        // crt_cpm is a decimal string scaled to hundredths, so "1.25" becomes 125.
                        val cpm: Int? = (extras["crt_cpm"] as String?)?.toDouble()?.times(100)?.toInt()
                        addCustomKeywords("hb_p", cpm.toString())
                        addCustomKeywords("hb_c", extras["crt_displayUrl"] as String?)
                        addCustomKeywords("hb_v", "criteo")
                        addCustomKeywords("hb_f", "mc21")
                        addCustomKeywords("hbp", "B0001")
                    }
                }
            } catch (e: Exception) {
                // Per the log text, getInstance fails when that SDK was never initialized, and the
                // ad then loads without a bid.
                Log.d(NexusAdLoader::class.simpleName, "NexusAdLoader: Criteo SDK not initialized. Ignoring it.")
            }

            loadAd()

            // Records the revenue ID under this ad unit and position after the request has
            // started.
            PageRevenueIdHolder.revenueIdJournal(
                PageRevenueIdHolder.Type.XANDR,
                config.adUnit.nexusValue,
                config.adPosition?.position
            )

            // Logs every keyword the view holds when this line runs, one key: value pair per line.
            StringBuilder().apply {
                append("Dimensions for ad request:\n")
                customKeywords.forEach {
                    append("${it.first}: ${it.second}\n")
                }
            }.run {
                toString().also {
                    Log.d(LOG_TAG, it)
                }
            }

            Log.d(LOG_TAG, "NexusAdLoader: Loading ${config.toStringForLogs()}")
        }
    }

    // A banner is handed on unless the config wants only native ads; AgmaManager is triggered for
    // any non-null ad, including a dropped one.
    override fun onAdLoaded(ad: AdView?) {
        if (ad != null) {
            Log.d(LOG_TAG, "NexusAdLoader: Received BANNER for request ${config.toStringForLogs()}")
            if (config.adType != AdType.NATIVE) {
                onLoadBanner.invoke(ad)
            } else {
                Log.d(LOG_TAG, "NexusAdLoader: Wrong adType, dropping ad ${config.toStringForLogs()}")
            }

            AgmaManager.triggerEvent()
        }
    }

    // Mirrors the banner path: native responses are dropped only when the config asks for a
    // banner.
    override fun onAdLoaded(response: NativeAdResponse?) {
        if (response != null) {
            Log.d(LOG_TAG, "NexusAdLoader: Received NATIVE for request ${config.toStringForLogs()}")
            if (config.adType != AdType.BANNER) {
                onLoadNative.invoke(response)
            } else {
                Log.d(LOG_TAG, "NexusAdLoader: Wrong adType, dropping ad ${config.toStringForLogs()}")
            }

            AgmaManager.triggerEvent()
        }
    }

    override fun onAdRequestFailed(adView: AdView?, resultCode: ResultCode?) {
        Log.e(
            LOG_TAG,
            "NexusAdLoader: failed loading ad ${config.toStringForLogs()}" +
                " with code = ${resultCode?.code}" +
                " message = ${resultCode?.message ?: "unknown"}"
        )
        // Passes the SDK result code, possibly null, to the caller; the default callback ignores
        // it.
        onAdRequestFailed.invoke(resultCode)
    }

    override fun onAdExpanded(adView: AdView?) {
    }

    override fun onAdWillLeaveApplication() {
    }

    override fun onAdCollapsed(adView: AdView?) {
    }

    // Lazily loaded banners get the same adType check and AgmaManager trigger as normal loads.
    override fun onLazyAdLoaded(adView: AdView?) {
        onAdLoaded(adView) // Pass the lazy loaded ad to the normal handler.
    }
}
