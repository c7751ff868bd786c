/*
 * Extension functions on Events turn player, ad and viewer signals for one playerId into state
 * changes on the SdkState screen. Each one runs inside screenCoroutine<SdkState> and hands its
 * arguments, usually with the caller's middleware, to the StateReducers method of the same
 * purpose. setSeeking, setEnded, setPlaying, setCurrentTime, setMute, showUi and hideUi also act
 * on the UI afterwards. Most of them read the player's entry from the SdkState screen state and
 * start or clear the auto-hide UI timer, force the UI visible, or reset the ended flag.
 * startAutoHideTimer schedules hideUi after the template's autoHideUiDelay in the SdkState screen
 * scope and passes the resulting job to setAutoHideUiTimer.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingData
import com.obdavex.delightvideo.shared.util.timer
import com.obdavex.delightvideo.shared.viewmodel.Events
import com.obdavex.delightvideo.shared.viewmodel.StateReducers
import com.obdavex.delightvideo.shared.viewmodel.debugLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// region callbacks

internal fun Events.addTrackingEventCallback(
    playerId: String,
    eventCallback: (VideoTrackingData) -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    // Each wrapper starts a coroutine tied to the SdkState screen and forwards to the same-named
    // reducer on stateReducers.
    screenCoroutine<SdkState> {
        stateReducers.addTrackingEventCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

/**
 * Registration is keyed by playerId like the other callbacks, but this listener receives a plain
 * String instead of a VideoTrackingData object.
 */
internal fun Events.addCustomTrackingEventCallback(
    playerId: String,
    eventCallback: (String) -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addCustomTrackingEventCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

/**
 * The fullscreen and picture-in-picture registrations below take no-argument lambdas, so a
 * listener learns only that the transition happened for this playerId.
 */
internal fun Events.addEnterFullscreenCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addEnterFullscreenCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

internal fun Events.addExitFullscreenCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addExitFullscreenCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

internal fun Events.addEnterPipCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addEnterPipCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

internal fun Events.addExitPipCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addExitPipCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware =  middleware,
        )
    }
}

/**
 * Show and hide UI listeners are registered separately, so a caller that wants both visibility
 * changes must add two callbacks for the same playerId.
 */
internal fun Events.addShowUiCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addShowUiCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

internal fun Events.addHideUiCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.addHideUiCallback(
            playerId = playerId,
            eventCallback = eventCallback,
            middleware = middleware,
        )
    }
}

// endregion callbacks

// region init logic & lifecycle

internal fun Events.initVideoPlayer(
    playerId: String,
    licenseKey: String,
    templateId: String,
    contentId: String? = null,
    externalContentId: String? = null,
    externalContentVideoUrl: String?,
    externalContentPosterUrl: String?,
    externalContentTitle: String?,
    externalContentAdsDisallowed: Boolean?,
    cmsContentId: String?,
    pageviewRevenueId: String?,
    middleware: (SdkState) -> Unit = {},
) {
    // The log line runs before the reducer. Every content identifier is forwarded unchanged,
    // including nulls. contentId and externalContentId default to null, while the other nullable
    // external fields must be passed explicitly even when null.
    screenCoroutine<SdkState> {
        debugLogger.log("DEBUG: init video player")
        stateReducers.initVideoPlayer(
            playerId = playerId,
            licenseKey = licenseKey,
            templateId = templateId,
            contentId = contentId,
            externalContentId = externalContentId,
            externalContentVideoUrl = externalContentVideoUrl,
            externalContentPosterUrl = externalContentPosterUrl,
            externalContentTitle = externalContentTitle,
            externalContentAdsDisallowed = externalContentAdsDisallowed,
            cmsContentId = cmsContentId,
            pageviewRevenueId = pageviewRevenueId,
            middleware = middleware,
        )
    }
}

internal fun Events.deinitVideoPlayer(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    // Teardown is keyed only by playerId, so it affects whatever entry that id currently maps to
    // in the SdkState screen.
    screenCoroutine<SdkState> {
        stateReducers.deinitVideoPlayer(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

// endregion init logic & lifecycle

// region video state events

internal fun Events.setSeeking(
    playerId: String,
    seeking: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Only the start of a seek (seeking == true) does anything. A false value ends the
        // coroutine before any reducer call.
        if (!seeking) return@screenCoroutine
        // Any pending auto-hide timer is dropped first. If the conditions below hold, the
        // countdown then starts again from the moment of the seek. The call passes a no-op
        // middleware.
        stateReducers.clearAutoHideUiTimer(playerId, {})

        // If the SdkState screen has no state or no video entry for this player, the coroutine
        // returns here and the timer stays cleared.
        val oldStates = stateReducers.stateManager.getScreenState(SdkState::class) ?: return@screenCoroutine
        val oldVideoState = getVideoState(oldStates, playerId) ?: return@screenCoroutine
        // The timer is re-armed only while the controls are visible and playback is running. For
        // example, a seek while paused or while the UI is hidden leaves no auto-hide scheduled.
        if (oldVideoState.uiVisible && oldVideoState.playing) {
            startAutoHideTimer(playerId, stateReducers, oldVideoState.templateData)
        }
    }
}

internal fun Events.setEnded(
    playerId: String,
    ended: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // The caller's middleware is passed only to this primary reducer. The follow-up showUi
        // call below gets a no-op lambda, as do all secondary reducer calls in this file.
        stateReducers.setEnded(
            playerId = playerId,
            ended = ended,
            middleware = middleware,
        )

        // When playback reaches the end, the controls are forced visible. ended == false leaves UI
        // visibility as it was.
        if (ended) stateReducers.showUi(playerId, {})
    }
}

internal fun Events.setPlaying(
    playerId: String,
    playing: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setPlaying(
            playerId = playerId,
            playing = playing,
            middleware = middleware,
        )
        // Starting playback arms the timer only if the controls are already visible. Pausing
        // clears any pending timer, so an auto-hide is never left scheduled for a paused player.
        if (playing) {
            val oldStates = stateReducers.stateManager.getScreenState(SdkState::class) ?: return@screenCoroutine
            val oldVideoState = getVideoState(oldStates, playerId) ?: return@screenCoroutine
            if (oldVideoState.uiVisible) startAutoHideTimer(playerId, stateReducers, oldVideoState.templateData)
        } else {
            stateReducers.clearAutoHideUiTimer(playerId, {})
        }
    }
}

internal fun Events.setCurrentTime(
    playerId: String,
    currentTime: Double,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // The new position is stored first. The ended flag is then checked against the player's
        // state read from the screen afterwards.
        stateReducers.setCurrentTime(
            playerId = playerId,
            currentTime =  currentTime,
            middleware = middleware,
        )

        val oldStates = stateReducers.stateManager.getScreenState(SdkState::class) ?: return@screenCoroutine
        val oldVideoState = getVideoState(oldStates, playerId) ?: return@screenCoroutine
        // This clears the ended flag when the position moves back inside the video. For example,
        // with ended true, duration 120.0 and currentTime 30.0, setEnded(false) runs. With
        // currentTime 120.0, the check 120.0 < 120.0 fails and the ended flag stays set.
        if (oldVideoState.ended && currentTime < oldVideoState.duration) {
            stateReducers.setEnded(playerId, false, {})
        }
    }
}

internal fun Events.setDuration(
    playerId: String,
    duration: Double,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setDuration(
            playerId = playerId,
            duration = duration,
            middleware = middleware,
        )
    }
}

/**
 * Buffering, volume, error, fullscreen, PiP and ready updates below are pure forwards with no
 * timer or UI side effects here.
 */
internal fun Events.setBuffering(
    playerId: String,
    buffering: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setBuffering(
            playerId = playerId,
            buffering = buffering,
            middleware = middleware,
        )
    }
}

internal fun Events.setVolume(
    playerId: String,
    volume: Double,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setVolume(
            playerId = playerId,
            volume = volume,
            middleware = middleware,
        )
    }
}

internal fun Events.setError(
    playerId: String,
    error: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setError(
            playerId = playerId,
            error = error,
            middleware = middleware,
        )
    }
}

internal fun Events.setFullscreen(
    playerId: String,
    fullscreen: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setFullscreen(
            playerId = playerId,
            fullscreen = fullscreen,
            middleware = middleware,
        )
    }
}

internal fun Events.setMute(
    playerId: String,
    mute: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setMute(
            playerId = playerId,
            mute = mute,
            middleware = middleware,
        )
        // A mute change counts as interaction. The pending timer is cleared unconditionally, then
        // a fresh one is started only when the UI is visible and playing, giving the full
        // autoHideUiDelay again.
        stateReducers.clearAutoHideUiTimer(playerId, {})

        val oldStates = stateReducers.stateManager.getScreenState(SdkState::class) ?: return@screenCoroutine
        val oldVideoState = getVideoState(oldStates, playerId) ?: return@screenCoroutine
        if (oldVideoState.uiVisible && oldVideoState.playing) startAutoHideTimer(playerId, stateReducers, oldVideoState.templateData)
    }
}

internal fun Events.setPipMode(
    playerId: String,
    pipMode: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setPipMode(
            playerId = playerId,
            pipMode = pipMode,
            middleware = middleware,
        )
    }
}

internal fun Events.setReady(
    playerId: String,
    ready: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setReady(
            playerId = playerId,
            ready = ready,
            middleware = middleware,
        )
    }
}

// endregion video state events

// region ad state events

internal fun Events.setAdTagUrl(
    playerId: String,
    adTagUrl: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // The URL reaches the reducer under the name externalAdTagUrl.
        stateReducers.setAdTagUrl(
            playerId = playerId,
            externalAdTagUrl = adTagUrl,
            middleware = middleware,
        )
    }
}

/**
 * The ad lifecycle events below (loaded, started, paused, resumed, completed, skipped, clicked,
 * tapped) each forward only the playerId. Any ordering between them is left to the reducers.
 */
internal fun Events.adLoaded(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adLoaded(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adStarted(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adStarted(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adPaused(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adPaused(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adResumed(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adResumed(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adCompleted(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adCompleted(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adSkipped(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adSkipped(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

/**
 * Handing control back to content after an ad is a separate event here, distinct from adCompleted
 * and adSkipped.
 */
internal fun Events.resumeAfterAd(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.resumeAfterAd(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adClicked(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adClicked(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.adTapped(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.adTapped(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

/**
 * Both the numeric code and the message are passed through untouched. No range or emptiness check
 * is made at this level.
 */
internal fun Events.setAdError(
    playerId: String,
    code: Int,
    message: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setAdError(
            playerId = playerId,
            code = code,
            message = message,
            middleware = middleware,
        )
    }
}

// endregion ad state events

// region viewer events

internal fun Events.requestLoadAds(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Ad loading is requested by the viewer side through this event. This file puts no
        // condition on when it may be called.
        stateReducers.requestLoadAds(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.showUi(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Showing the UI is applied first. The auto-hide timer decision below then reads the
        // player's state from the screen.
        stateReducers.showUi(
            playerId = playerId,
            middleware = middleware,
        )

        val oldStates = stateReducers.stateManager.getScreenState(SdkState::class) ?: return@screenCoroutine
        val oldVideoState = getVideoState(oldStates, playerId) ?: return@screenCoroutine
        // A timer is armed only while playing, so controls shown on a paused player get no
        // auto-hide from here. This path does not clear an earlier timer before starting a new
        // one.
        if (oldVideoState.playing) startAutoHideTimer(playerId, stateReducers, oldVideoState.templateData)
    }
}

internal fun Events.hideUi(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.hideUi(
            playerId = playerId,
            middleware = middleware,
        )
        // The timer is cleared after hiding. Any pending auto-hide for this player is dropped
        // because the UI is already hidden.
        stateReducers.clearAutoHideUiTimer(playerId, {})
    }
}

internal fun Events.enterFullscreen(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Entering and exiting fullscreen by viewer action are separate from setFullscreen above,
        // which forwards a Boolean state value.
        stateReducers.enterFullscreen(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.exitFullscreen(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.exitFullscreen(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.clickResumeButton(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // The resume and pause buttons only forward to their reducers. Auto-hide timing is handled
        // when setPlaying later reports the resulting playback state.
        stateReducers.clickResumeButton(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.clickPauseButton(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.clickPauseButton(
            playerId = playerId,
            middleware = middleware
        )
    }
}

// endregion viewer events

// region core events

internal fun Events.setConsentString(
    playerId: String,
    consentString: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Consent, frequency-cap, ad-label and playback-error values are stored per playerId
        // through their reducers without any change to the values here.
        stateReducers.setConsentString(
            playerId = playerId,
            consentString = consentString,
            middleware = middleware,
        )
    }
}

internal fun Events.setIsAdFrequencyCapped(
    playerId: String,
    enabled: Boolean,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // The flag arrives as enabled and is passed under the same name to setIsAdFrequencyCapped.
        stateReducers.setIsAdFrequencyCapped(
            playerId = playerId,
            enabled = enabled,
            middleware = middleware,
        )
    }
}

internal fun Events.setAdInfoLabel(
    playerId: String,
    label: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setAdInfoLabel(
            playerId = playerId,
            label = label,
            middleware = middleware,
        )
    }
}

internal fun Events.setPlaybackError(
    playerId: String,
    errorMessage: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        stateReducers.setPlaybackError(
            playerId = playerId,
            errorMessage = errorMessage,
            middleware = middleware,
        )
    }
}

// endregion core events

// region replay button

internal fun Events.clickReplayButton(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Replay is forwarded as a single event. Resetting ended when the position moves back is
        // handled separately by setCurrentTime.
        stateReducers.clickReplayButton(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

// endregion replay button

// region ad waterfalling

internal fun Events.setNextAdWaterfallStep(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Each advance through the ad waterfall writes a debug log line before the reducer runs.
        debugLogger.log("DEBUG: nextAdStep")
        stateReducers.setNextAdWaterfallStep(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

internal fun Events.resetAdWaterfall(
    playerId: String,
    middleware: (SdkState) -> Unit = {},
) {
    screenCoroutine<SdkState> {
        // Resetting the waterfall is keyed by playerId, so it affects only this player's waterfall
        // position.
        stateReducers.resetAdWaterfall(
            playerId = playerId,
            middleware = middleware,
        )
    }
}

// endregion ad waterfalling

// region timers

internal suspend fun startAutoHideTimer(
    playerId: String,
    stateReducers: StateReducers,
    templateData: TemplateData,
) {
    // Without a coroutine scope for the SdkState screen, no timer is created and nothing is
    // recorded for the player.
    val sdkScope = stateReducers.stateManager.getScreenScope(SdkState::class) ?: return

    // autoHideUiDelay is read as a count of seconds, so a value of 3 gives a three-second delay
    // before hideUi runs for this player with a no-op middleware. If timer returns null, the
    // function returns without storing a job.
    val timerJob = sdkScope.timer(templateData.autoHideUiDelay.toDuration(DurationUnit.SECONDS)) {
        stateReducers.hideUi(playerId, {})
    } ?: return

    // The job is stored per player through the reducer. The clearAutoHideUiTimer calls elsewhere
    // in this file operate on the same playerId.
    stateReducers.setAutoHideUiTimer(playerId, timerJob, {})
}

// endregion timers
