/*
 * Hosts one video player inside a shared view model, identified by a random id that keys every
 * event it sends and every state lookup it makes. Parameters reach the model as events, both when
 * they change and again when the model finishes setting the player up. That setup also registers
 * the caller's listener lambdas. The model's state flow is collected, and the VideoState for the
 * id decides whether anything is drawn. The layer view hands back the ExoPlayer, and only then are
 * the HUD and poster composed on top of it. Leaving composition deinitializes the id and releases
 * that player.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.DKMPViewModel
import com.obdavex.delightvideo.shared.viewmodel.getAndroidInstance
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addCustomTrackingEventCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addEnterFullscreenCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addEnterPipCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addExitFullscreenCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addExitPipCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addHideUiCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addShowUiCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.addTrackingEventCallback
import com.obdavex.delightvideo.shared.viewmodel.screens.video.deinitVideoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.getVideoState
import com.obdavex.delightvideo.shared.viewmodel.screens.video.initVideoPlayer
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setAdInfoLabel
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setAdTagUrl
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setConsentString
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setFullscreen
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setIsAdFrequencyCapped
import java.util.UUID

@Composable
fun VideoPlayer(
    templateId: String,
    modifier: Modifier = Modifier,
    contentId: String? = null,
    content: VideoPlayerContent? = null,
    licenseKey: String? = null,
    adTagUrl: String? = null,
    fullscreen: Boolean? = false,
    respectAudioFocus: Boolean = true,
    consentString: String? = null,
    isAdFrequencyCapped: Boolean? = false,
    adInfoLabel: String? = null,
    cmsContentId: String? = null,
    pageviewRevenueId: String? = null,
    onTrackingEvent: (VideoPlayerTrackingData) -> Unit = {},
    onCustomTrackingEvent: (String) -> Unit = {},
    onShowUi: () -> Unit = {},
    onHideUi: () -> Unit = {},
    onEnterFullscreen: () -> Unit = {},
    onExitFullscreen: () -> Unit = {},
    onEnterPip: () -> Unit = {},
    onExitPip: () -> Unit = {}
) {
    val applicationContext = LocalContext.current

    // Kept in remembered state and replaced with a new PlayerHolder, not mutated, so the write in
    // the layer view callback is observed and recomposes the overlay views that depend on the
    // player.
    var exoPlayer by remember { mutableStateOf(PlayerHolder(null)) }

    val androidAppInstance =
        DKMPViewModel.Factory.getAndroidInstance(applicationContext)

    val events = androidAppInstance.events
    // Remembered, so the id stays fixed across recompositions; two VideoPlayer calls on one screen
    // get separate ids and separate states.
    val id by remember { mutableStateOf(UUID.randomUUID().toString()) }

    val appState by androidAppInstance.stateFlow.collectAsState()
    val stateProviders = appState.getStateProviders(androidAppInstance)

    // Read synchronously for the first frame; the effect below reads it again each time the
    // collected app state changes.
    var videoState: VideoState? by remember {
        mutableStateOf(stateProviders.getVideoState(id))
    }

    LaunchedEffect(appState) {
        videoState = stateProviders.getVideoState(id)
    }

    // Each of these effects runs on first composition and again whenever its key changes. A null
    // value sends nothing, so switching a parameter back to null leaves the last sent value in
    // effect.
    LaunchedEffect(fullscreen) {
        fullscreen?.let {
            events.setFullscreen(id, it)
        }
    }

    LaunchedEffect(adTagUrl) {
        adTagUrl?.let {
            events.setAdTagUrl(id, it)
        }
    }

    LaunchedEffect(consentString) {
        consentString?.let {
            events.setConsentString(id, it)
        }
    }

    LaunchedEffect(isAdFrequencyCapped) {
        isAdFrequencyCapped?.let {
            events.setIsAdFrequencyCapped(id, it)
        }
    }

    LaunchedEffect(adInfoLabel) {
        adInfoLabel?.let {
            events.setAdInfoLabel(id, it)
        }
    }

    // Falls back to the globally configured license key
    val key = licenseKey ?: VideoPlayerConfig.licenseKey
    // Returning here skips every effect below, so with no key the player is never initialized and
    // nothing is drawn; print writes to standard output only.
    if (key == null) {
        print("error: cannot instantiate VideoPlayer! licenseKey is missing.")
        return
    }

    // Keyed on Unit, so it runs once while this call stays in composition. Later changes to
    // templateId, contentId, content, licenseKey or the listener lambdas are not sent; only the
    // values and lambdas of the first composition are used.
    DisposableEffect(Unit) {
        events.initVideoPlayer(
            id,
            licenseKey = key,
            templateId = templateId,
            contentId = contentId,
            externalContentId = content?.id,
            externalContentVideoUrl = content?.videoUrl,
            externalContentPosterUrl = content?.posterUrl,
            externalContentTitle = content?.title,
            externalContentAdsDisallowed = content?.adsDisallowed,
            cmsContentId = cmsContentId,
            pageviewRevenueId = pageviewRevenueId
        ) {
            // Sends the current non-null settings again from inside the completion lambda, so they
            // are also applied after setup, not only by the effects above.
            adTagUrl?.let {
                events.setAdTagUrl(id, it)
            }
            fullscreen?.let {
                events.setFullscreen(id, it)
            }
            consentString?.let {
                events.setConsentString(id, it)
            }
            isAdFrequencyCapped?.let {
                events.setIsAdFrequencyCapped(id, it)
            }
            adInfoLabel?.let {
                events.setAdInfoLabel(id, it)
            }
            // Raw event data goes through VideoPlayerTrackingData.of; when that returns null, the
            // event is dropped and onTrackingEvent is not called.
            events.addTrackingEventCallback(id, { trackingEventData ->
                VideoPlayerTrackingData.of(trackingEventData)?.let { onTrackingEvent(it) }
            })
            events.addCustomTrackingEventCallback(id, {
                onCustomTrackingEvent(it)
            })
            events.addEnterFullscreenCallback(id, onEnterFullscreen)
            events.addExitFullscreenCallback(id, onExitFullscreen)
            events.addEnterPipCallback(id, onEnterPip)
            events.addExitPipCallback(id, onExitPip)
            events.addShowUiCallback(id, onShowUi)
            events.addHideUiCallback(id, onHideUi)
        }

        // The model entry is removed first, then the ExoPlayer is released, but only if the layer
        // view has already delivered one.
        onDispose {
            events.deinitVideoPlayer(id)
            exoPlayer.player?.release()
        }
    }

    // Until the model has state for this id, nothing is drawn, though the effects above are
    // already registered.
    if (videoState == null) {
        return
    }

    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        VideoLayerView(
            model = androidAppInstance,
            playerId = id,
            respectAudioFocus = respectAudioFocus
        ) {
            // Each player the layer view reports replaces the holder, which triggers the overlays
            // below.
            exoPlayer = PlayerHolder(it)
        }

        exoPlayer.player?.let { player ->
            val videoPlayer: SimpleExoPlayer = player

            // The HUD is shown when template data is missing or is not chromeless; only chromeless
            // template data hides it.
            if (videoState?.templateData == null || !videoState!!.templateData!!.chromeless) {
                VideoHudView(
                    model = androidAppInstance,
                    playerId = id,
                    player = videoPlayer
                )
            }

            // Box draws later children on top, so the poster covers the layer view and the HUD.
            VideoPosterView(
                model = androidAppInstance,
                playerId = id,
                player = videoPlayer
            )
        }

        // Added last, so it draws above everything else, and only when error is exactly true; a
        // null state or a null error shows nothing.
        if (videoState?.error == true) {
            VideoErrorView()
        }
    }
}
