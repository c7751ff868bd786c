/*
 * Holds one screen's video player state: content, playback flags and position, ad settings and
 * errors, watch milestones, consent and content ids, and callbacks to the host. Two computed
 * properties read this state. currentAdTagUrl builds the ad request URL from the current waterfall
 * step, and adsDisallowed combines frequency capping with a per-content flag.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.datalayer.objects.TemplateAdWaterfallStep
import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingData
import com.obdavex.delightvideo.shared.viewmodel.ScreenState
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import kotlin.random.Random
import kotlinx.coroutines.Job

/**
 * The five milestone flags record which watch percentages have been reached. Every callback
 * defaults to a no-op lambda, so the state can be built without a host.
 */
data class VideoState(
    val activeContent: VideoDataInfo? = null,
    val ready: Boolean = false,
    val firstPlay: Boolean = true, //when videoplayer was not started yet
    val playing: Boolean = false,
    val ended: Boolean = false,
    val currentTime: Double = 0.0,
    var duration: Double = 0.0,
    val seeking: Boolean = false,
    val buffering: Boolean = false,
    val volume: Double = 1.0,
    val mute: Boolean = false,
    val fullscreen: Boolean = false,
    val error: Boolean = false,
    val requestLoadAds: Boolean = true,
    val externalAdTagUrl: String? = null,
    val adIsPlaying: Boolean = false,
    val uiVisible: Boolean = false,
    val lastAdErrorCode: Int? = null,
    val lastAdErrorMessage: String? = null,
    val licenseKey: String = "",
    val templateId: String = "",
    val templateData: TemplateData = TemplateData(),
    val currentAdWaterfallStep: TemplateAdWaterfallStep? = null,
    val pipMode: Boolean = false,
    val autoHideUiTimer: Job? = null,
    val milestone5Reached: Boolean = false,
    val milestone25Reached: Boolean = false,
    val milestone50Reached: Boolean = false,
    val milestone75Reached: Boolean = false,
    val milestone100Reached: Boolean = false,
    val isAdFrequencyCapped: Boolean = false,
    val adInfoLabel: String? = null,
    val consentString: String? = null,
    val cmsContentId: String? = null,
    val pageviewRevenueId: String? = null,

    val eventCallback: (VideoTrackingData) -> Unit = {},
    val customEventCallback: (String) -> Unit = {},
    val enterFullscreenCallback: () -> Unit = {},
    val exitFullscreenCallback: () -> Unit = {},
    val enterPipCallback: () -> Unit = {},
    val exitPipCallback: () -> Unit = {},
    val showUiCallback: () -> Unit = {},
    val hideUiCallback: () -> Unit = {}
) : ScreenState {
    // This is recomputed on every read and is null when no waterfall step is set. Unknown request
    // types return the tag unchanged.
    val currentAdTagUrl
        get() = currentAdWaterfallStep?.let { it ->
            when (it.requestType) {
                "vast-green" -> {
                    val pageUrl = Parameters.build {
                        // It falls back to "app" when there is no content or no URL.
                        append("ag_custom_pageurl", activeContent?.data?.url ?: "app")
                    }.formUrlEncode()

                    // The parameters are joined with "&", so the tag must already contain a query.
                    // A null consent leaves ag_custom_gdprconsent empty.
                    it.adTag + "&$pageUrl&ag_custom_gdprconsent=${consentString ?: ""}"
                }
                "vast-adx" -> {
                    // The correlator is a nine-digit value, and the upper bound is exclusive. A
                    // new value is drawn on every read, so two reads give different URLs.
                    val correlator = Random.nextInt(100000000, 999999999)
                    val pageUrl = Parameters.build {
                        append("description_url", activeContent?.data?.url ?: "app")
                    }.formUrlEncode()
                    // Each replace matches only the exact placeholder text. If the placeholder is
                    // absent, that part of the tag passes through unchanged.
                    val adTag = it.adTag
                        .replace("description_url=[placeholder]", pageUrl)
                        .replace("correlator={CACHEBUSTER}", "correlator=$correlator")
                    // with consent, the non-personalized flag is dropped and the consent is appended
                    if (consentString != null) adTag.replace("npa=0", "") + "&gdpr_consent=${consentString}&gdpr=1" else adTag
                }
                else -> it.adTag
            }
        }
    // Missing content or a missing flag counts as allowed, so only capping or an explicit content
    // flag blocks ads.
    val adsDisallowed get() = isAdFrequencyCapped || (activeContent?.data?.adsDisallowed ?: false)
}
