/*
 * Turns player events into updates of the shared screen state. Each function reads the SdkState
 * stored in stateManager.screenStatesMap under the key from getScreenType. It builds a new
 * SdkState in which one player's VideoState, keyed by playerId, is replaced through
 * updateVideoState, and writes that back; most then pass the new state to the caller's middleware
 * and request a recomposition, but only when it differs from the old one. Analytics events go
 * through track, which hands them to the player's registered callbacks and then to trackVideoFor.
 * Because updateVideoState only changes players already in the map, initVideoPlayer must run first
 * for a playerId; before that, and after deinitVideoPlayer, the other reducers change nothing.
 */
package com.obdavex.delightvideo.shared.viewmodel.screens.video

import com.obdavex.delightvideo.shared.datalayer.functions.getTemplateFor
import com.obdavex.delightvideo.shared.datalayer.functions.getVideoFor
import com.obdavex.delightvideo.shared.datalayer.functions.trackVideoFor
import com.obdavex.delightvideo.shared.datalayer.objects.CustomTrackingData
import com.obdavex.delightvideo.shared.datalayer.objects.TemplateAdWaterfallStep
import com.obdavex.delightvideo.shared.datalayer.objects.TemplateData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoPosterData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingData
import com.obdavex.delightvideo.shared.datalayer.objects.VideoTrackingType
import com.obdavex.delightvideo.shared.datalayer.objects.VideoVideoRenditionData
import com.obdavex.delightvideo.shared.viewmodel.StateReducers
import com.obdavex.delightvideo.shared.viewmodel.getScreenType
import kotlinx.coroutines.Job

/**
 * Builds a player in four steps. It loads template data, falling back to a default TemplateData
 * when the lookup gives null. It then resolves the content, either from the external fields or
 * through getVideoFor, and registers a fresh VideoState under playerId. Finally it activates the
 * content and records the opening events. External content wins when both externalContentId and
 * externalContentVideoUrl are given; a contentId is used only otherwise. If no content data could
 * be produced, the player stays registered but its error flag is set.
 */
suspend fun StateReducers.initVideoPlayer(
    playerId: String,
    licenseKey: String?,
    templateId: String?,
    contentId: String? = null,
    externalContentId: String? = null,
    externalContentVideoUrl: String?,
    externalContentPosterUrl: String?,
    externalContentTitle: String?,
    externalContentAdsDisallowed: Boolean?,
    cmsContentId: String?,
    pageviewRevenueId: String?,
    middleware: (SdkState) -> Unit
) {
    // Fetch template-data
    var templateData = getTemplateFor(dataRepository, templateId, licenseKey)
    if (templateData == null) {
        // Fall back to default template-data
        templateData = TemplateData()
    }
    // Fetch video-data
    if (contentId == null && externalContentId == null) {
        // With neither id the function returns here, before any VideoState is created, so every
        // later reducer call for this playerId finds no player and does nothing.
        print("error: no contentId or vendorSpecificContentId was given")
        return
    }
    var contentData: VideoDataInfo? = null
    // An externalContentId without a video URL falls through to the contentId branch; if contentId
    // is null too, contentData stays null and the player is flagged as erroneous at the end.
    if (externalContentId != null && externalContentVideoUrl != null) {
        // Both external branches build a single DEFAULT rendition from the given URL; they differ
        // only in whether a one-entry poster list is attached.
        if (externalContentPosterUrl != null) {
            contentData = VideoDataInfo(data = VideoData(contentId = externalContentId,
                videoRenditions = listOf(VideoVideoRenditionData(src = externalContentVideoUrl, type = "DEFAULT", name = "DEFAULT", status = "COMPLETE")),
                poster = listOf(VideoPosterData(externalContentPosterUrl,
                    0,
                    0,
                    "DEFAULT",
                    "DEFAULT",
                    "image/jpeg",
                    0,
                    "COMPLETE")),
                duration = 0.0,
                posterType = "CUSTOM_POSTER",
                title = externalContentTitle,
                adsDisallowed = externalContentAdsDisallowed))
        } else {
            contentData = VideoDataInfo(data = VideoData(contentId = externalContentId,
                videoRenditions = listOf(VideoVideoRenditionData(src = externalContentVideoUrl, type = "DEFAULT", name = "DEFAULT", status = "COMPLETE")),
                duration = 0.0,
                posterType = "CUSTOM_POSTER",
                title = externalContentTitle,
                adsDisallowed = externalContentAdsDisallowed))
        }
    } else if (contentId != null) {
        // getVideoFor receives the media endpoints from the template data fetched above, which is
        // why the template is loaded before the video; a null result is handled by the error check
        // at the end.
        contentData = getVideoFor(dataRepository,
            contentId,
            licenseKey,
            templateData.mediaApiEndpoint,
            templateData.mediaApiLegacyEndpoint)
    }
    // Initialize player
    run {
        val screenType = getScreenType(SdkState::class)
        val state = stateManager.screenStatesMap[screenType] as? SdkState
        // With no SdkState stored for this screen type, no player is registered, so
        // activateContent, the tracking and setError below all find nothing to change.
        state?.run {
            // updatedState is the manager's own map, not a copy, so the assignment below replaces
            // the stored SdkState directly; only videoStates is copied, so the SdkState read above
            // keeps its old players for the comparison.
            val updatedState = stateManager.screenStatesMap
            val updatedVideoState = HashMap(state.videoStates)
            // Each call replaces any earlier VideoState for this playerId, so re-initialising a
            // player drops its previous content, flags and registered callbacks; a missing license
            // key or template id is stored as an empty string.
            updatedVideoState[playerId] = VideoState(licenseKey = licenseKey ?: "",
                templateId = templateId ?: "",
                templateData = templateData,
                cmsContentId = cmsContentId,
                pageviewRevenueId = pageviewRevenueId)
            updatedState[screenType] = state.copy(videoStates = updatedVideoState)

            // Pattern used by most reducers: the SdkState read before the write is compared by
            // equals with the stored one, and middleware and recomposition run only when they
            // differ, so a write that leaves the state equal to the old one notifies nobody.
            if (state != stateManager.screenStatesMap[screenType]) {
                middleware(stateManager.screenStatesMap[screenType] as SdkState)
                stateManager.triggerRecomposition()
            }
        }
    }
    contentData?.let {
        // Activation needs the VideoState registered just above, since updateVideoState skips
        // unknown players; it gets an empty middleware, so the caller is not told about the
        // activeContent change and only the recomposition runs.
        activateContent(playerId, it) {}
        (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
            // The VideoState is read again after activation so these events are built from the
            // state holding the active content; activateContent has already sent its play events,
            // so IMPRESSION and EMBED_VISIBLE come after them.
            track(playerId, VideoTrackingData.of(VideoTrackingType.IMPRESSION, it))
            track(playerId, VideoTrackingData.of(VideoTrackingType.EMBED_VISIBLE, it))
            // AD_SLOT is recorded only when the VideoState does not disallow ads.
            if (!it.adsDisallowed) {
                track(playerId, VideoTrackingData.of(VideoTrackingType.AD_SLOT, it))
            }
        }
    }
    // contentData?.data is null both when no content could be resolved and when getVideoFor
    // returned info without data; in either case only the error flag is set, through the caller's
    // middleware.
    if (contentData?.data == null) {
        setError(playerId, true, middleware)
    }
}

/**
 * Stores the resolved content as the player's activeContent, then records start events from the
 * updated VideoState. Which events are sent depends on flags already in that state: FIRST_PLAY
 * while firstPlay is set, STARTED_VIDEO only when ads are disallowed, PLAY on every call, and
 * MUTED_PLAY when muted. resumeAfterAd is the other reducer that sends STARTED_VIDEO.
 */
suspend fun StateReducers.activateContent(
    playerId: String,
    contentData: VideoDataInfo,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    var state = stateManager.screenStatesMap[screenType] as? SdkState
    state?.run {
        // Assigning the copy from updateVideoState is the only write, so this, the SdkState read
        // before, still holds the old values for the comparison below.
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { videoState ->
                videoState.copy(activeContent = contentData)
            }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
    // The state is read again after the write so the events below see the new activeContent; with
    // no SdkState the function stops here.
    val currentState = stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState ?: return
    getVideoState(currentState, playerId)?.let {
        // firstPlay stays set until playback starts (setPlaying clears it), so the poster of a
        // player without autostart shows until then.
        if (it.firstPlay) {
            track(playerId, VideoTrackingData.of(VideoTrackingType.FIRST_PLAY, it))
        }
        if (it.adsDisallowed) {
            track(playerId, VideoTrackingData.of(VideoTrackingType.STARTED_VIDEO, it))
        }
        track(playerId, VideoTrackingData.of(VideoTrackingType.PLAY, it))
        if (it.mute) {
            track(playerId, VideoTrackingData.of(VideoTrackingType.MUTED_PLAY, it))
        }
    }
}

/**
 * Removes the player's VideoState entirely. Afterwards every reducer and track call for this
 * playerId finds no player and does nothing until initVideoPlayer registers it again.
 */
suspend fun StateReducers.deinitVideoPlayer(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState
    state?.run {
        val updatedState = stateManager.screenStatesMap
        val updatedVideoState = HashMap(state.videoStates)
        updatedVideoState.remove(playerId)
        updatedState[screenType] = state.copy(videoStates = updatedVideoState)

        if (state != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Only runs the player's registered enter-fullscreen callback; the fullscreen flag is stored
 * separately by setFullscreen. With no player registered, nothing runs.
 */
suspend fun StateReducers.enterFullscreen(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        it.enterFullscreenCallback()
    }
}

/**
 * Counterpart of enterFullscreen for the exit callback; it does not change the stored state
 * either.
 */
suspend fun StateReducers.exitFullscreen(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        it.exitFullscreenCallback()
    }
}

/**
 * Stores the picture-in-picture flag first and only then runs the enter or exit callback, taken
 * from the freshly stored VideoState; with no player registered, neither happens.
 */
suspend fun StateReducers.setPipMode(
    playerId: String,
    pipMode: Boolean,
    middleware: (SdkState) -> Unit
) {
    var state = stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState
    state?.run {
        val screenType = getScreenType(SdkState::class)
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(pipMode = pipMode) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    val videoState = (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }
    videoState?.also {
        if (pipMode) {
            it.enterPipCallback()
        } else {
            it.exitPipCallback()
        }
    }
}

/**
 * Marks the UI as visible, then runs the player's show-UI callback taken from the updated state.
 */
suspend fun StateReducers.showUi(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(uiVisible = true) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    val videoState = (stateManager.screenStatesMap[screenType] as? SdkState)?.let { getVideoState(it, playerId) }
    videoState?.also {
        // The callback runs whether or not the flag changed, because it sits outside the equality
        // check.
        it.showUiCallback()
    }
}

/**
 * Mirror of showUi: clears uiVisible, then runs the hide-UI callback, also regardless of whether
 * the flag changed.
 */
suspend fun StateReducers.hideUi(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(uiVisible = false) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }


    val videoState = (stateManager.screenStatesMap[screenType] as? SdkState)?.let { getVideoState(it, playerId) }
    videoState?.also {
        it.hideUiCallback()
    }
}

/**
 * Prepares an ad request: earlier ad errors are cleared and playing is set in one update, then
 * REQUEST_AD is recorded from the updated state.
 */
suspend fun StateReducers.requestLoadAds(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                it.copy(
                    lastAdErrorCode = null,
                    lastAdErrorMessage = null,
                    playing = true
                )
            }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    val videoState = (stateManager.screenStatesMap[screenType] as? SdkState)?.let { getVideoState(it, playerId) }
    videoState?.also {
        track(playerId, VideoTrackingData.of(VideoTrackingType.REQUEST_AD, it))
    }
}

/**
 * The stored tag is read by getNextWaterfallStep, which places it in front of the template's
 * waterfall; it affects the next step chosen, not the currentAdWaterfallStep already stored.
 */
suspend fun StateReducers.setAdTagUrl(
    playerId: String,
    externalAdTagUrl: String,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(externalAdTagUrl = externalAdTagUrl) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the volume exactly as given; no range is checked here.
 */
suspend fun StateReducers.setVolume(playerId: String, volume: Double, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(volume = volume) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the new playback position and, while no ad is playing, records a progress milestone when
 * the position crosses 5, 25, 50 or 75 percent of the duration. videoState is read before the
 * write, so its currentTime is the previous position. Each check therefore asks whether the old
 * position was below the mark and the new one is at or above it.
 */
suspend fun StateReducers.setCurrentTime(playerId: String, currentTime: Double, middleware: (SdkState) -> Unit) {
    // Without a registered player, nothing is stored and no milestone is checked.
    val state = (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }
    state?.also { videoState ->
        val screenType = getScreenType(SdkState::class)
        val state = stateManager.screenStatesMap[screenType] as? SdkState
        state?.run {
            stateManager.screenStatesMap[screenType] =
                updateVideoState(this, playerId) { it.copy(currentTime = currentTime) }

            if (this != stateManager.screenStatesMap[screenType]) {
                middleware(stateManager.screenStatesMap[screenType] as SdkState)
                stateManager.triggerRecomposition()
            }
        }

        // Milestone flags only trigger a recomposition, the middleware is not notified
        if (!videoState.adIsPlaying) {
            // Worked case: duration 120, previous time 5.0, new time 6.5. The 5 percent mark is
            // 6.0; since 5.0 < 6.0 and 6.5 >= 6.0, milestone5Reached is set and MILESTONE_5 is
            // sent. The branches form an else-if chain, so at most one milestone is handled per
            // call. While duration is 0.0, every mark is 0.0, and a non-negative previous time is
            // never below it.
            if (!videoState.milestone5Reached && videoState.currentTime < videoState.duration * 0.05 && currentTime >= videoState.duration * 0.05) {
                val screenType = getScreenType(SdkState::class)
                val state = stateManager.screenStatesMap[screenType] as? SdkState
                state?.run {
                    stateManager.screenStatesMap[screenType] =
                        updateVideoState(this, playerId) { it.copy(milestone5Reached = true) }

                    if (this != stateManager.screenStatesMap[screenType]) {
                        stateManager.triggerRecomposition()
                    }
                }
                track(playerId, VideoTrackingData.of(VideoTrackingType.MILESTONE_5, videoState))
            } else if (!videoState.milestone25Reached && videoState.currentTime < videoState.duration * 0.25 && currentTime >= videoState.duration * 0.25) {
                val screenType = getScreenType(SdkState::class)
                val state = stateManager.screenStatesMap[screenType] as? SdkState
                state?.run {
                    stateManager.screenStatesMap[screenType] =
                        updateVideoState(this, playerId) { it.copy(milestone25Reached = true) }

                    if (this != stateManager.screenStatesMap[screenType]) {
                        stateManager.triggerRecomposition()
                    }
                }
                track(playerId, VideoTrackingData.of(VideoTrackingType.MILESTONE_25, videoState))
            } else if (!videoState.milestone50Reached && videoState.currentTime < videoState.duration * 0.5 && currentTime >= videoState.duration * 0.5) {
                val screenType = getScreenType(SdkState::class)
                val state = stateManager.screenStatesMap[screenType] as? SdkState
                state?.run {
                    stateManager.screenStatesMap[screenType] =
                        updateVideoState(this, playerId) { it.copy(milestone50Reached = true) }

                    if (this != stateManager.screenStatesMap[screenType]) {
                        stateManager.triggerRecomposition()
                    }
                }
                track(playerId, VideoTrackingData.of(VideoTrackingType.MILESTONE_50, videoState))
            } else if (!videoState.milestone75Reached && videoState.currentTime < videoState.duration * 0.75 && currentTime >= videoState.duration * 0.75) {
                val screenType = getScreenType(SdkState::class)
                val state = stateManager.screenStatesMap[screenType] as? SdkState
                state?.run {
                    stateManager.screenStatesMap[screenType] =
                        updateVideoState(this, playerId) { it.copy(milestone75Reached = true) }

                    if (this != stateManager.screenStatesMap[screenType]) {
                        stateManager.triggerRecomposition()
                    }
                }
                track(playerId, VideoTrackingData.of(VideoTrackingType.MILESTONE_75, videoState))
            }
        }
    }
}

/**
 * setCurrentTime multiplies this duration to get its milestone marks, so no percentage milestone
 * fires until a positive duration has been stored.
 */
suspend fun StateReducers.setDuration(playerId: String, duration: Double, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(duration = duration)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the ended flag. When content, not an ad, has ended, it records ENDED_VIDEO and, the first
 * time, MILESTONE_100.
 */
suspend fun StateReducers.setEnded(playerId: String, ended: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(ended = ended) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    // The state is re-read after the write; the early returns skip all tracking when the SdkState
    // or the player is missing.
    val videoState =
        getVideoState(stateManager.screenStatesMap[screenType] as? SdkState ?: return, playerId) ?: return
    // ENDED_VIDEO is sent on every call with ended set, whereas the milestone below is guarded by
    // milestone100Reached.
    if (!videoState.adIsPlaying && ended) {
        track(playerId, VideoTrackingData.of(VideoTrackingType.ENDED_VIDEO, videoState))
    }
    // Unlike the percentage milestones in setCurrentTime, this flag update also notifies the
    // middleware.
    if (!videoState.adIsPlaying && !videoState.milestone100Reached && ended) {
        screenType = getScreenType(SdkState::class)
        state = stateManager.screenStatesMap[screenType] as? SdkState
        state?.run {
            stateManager.screenStatesMap[screenType] =
                updateVideoState(this, playerId) { it.copy(milestone100Reached = true) }

            if (this != stateManager.screenStatesMap[screenType]) {
                middleware(stateManager.screenStatesMap[screenType] as SdkState)
                stateManager.triggerRecomposition()
            }
        }

        track(playerId, VideoTrackingData.of(VideoTrackingType.MILESTONE_100, videoState))
    }
}

/**
 * Stores the error flag; initVideoPlayer sets it when no content data was found. Nothing is
 * tracked here.
 */
suspend fun StateReducers.setError(playerId: String, error: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(error = error) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Records ERROR_VIDEO without changing the stored state.
 */
suspend fun StateReducers.setPlaybackError(
    playerId: String,
    errorMessage: String,
    middleware: (SdkState) -> Unit
) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.ERROR_VIDEO, it))
    }
}

/**
 * Stores the fullscreen flag only; the fullscreen callbacks are run by enterFullscreen and
 * exitFullscreen.
 */
suspend fun StateReducers.setFullscreen(playerId: String, fullscreen: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(fullscreen = fullscreen) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the consent string on the player exactly as given.
 */
suspend fun StateReducers.setConsentString(
    playerId: String,
    consentString: String,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(consentString = consentString) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the ready flag; adStarted also sets it to true.
 */
suspend fun StateReducers.setReady(playerId: String, ready: Boolean, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(ready = ready)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the seeking flag; adStarted and setNextAdWaterfallStep clear it.
 */
suspend fun StateReducers.setSeeking(playerId: String, seeking: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(seeking = seeking) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * The mute flag decides which list getNextWaterfallStep walks, and it makes activateContent send
 * MUTED_PLAY.
 */
suspend fun StateReducers.setMute(playerId: String, mute: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(mute = mute) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the playing flag and updates firstPlay together with it in the same copy.
 */
suspend fun StateReducers.setPlaying(playerId: String, playing: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    stateManager.screenStatesMap[screenType] as? SdkState ?: return

    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            // firstPlay stays true only while it was true and playing is false. True with
            // playing=true gives false; true with playing=false stays true; once false, it is
            // never set back to true here.
            it.copy(playing = playing, firstPlay = it.firstPlay && !playing)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the buffering flag; adStarted clears it.
 */
suspend fun StateReducers.setBuffering(playerId: String, buffering: Boolean, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(buffering = buffering)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the job as the player's auto-hide timer; clearAutoHideUiTimer is the reducer that cancels
 * it.
 */
suspend fun StateReducers.setAutoHideUiTimer(
    playerId: String,
    timer: Job,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(autoHideUiTimer = timer) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Cancels the stored job before dropping it, because once the field is null the job can no longer
 * be reached from the state; with no timer stored, only the null write remains.
 */
suspend fun StateReducers.clearAutoHideUiTimer(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.autoHideUiTimer?.cancel()

    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(autoHideUiTimer = null) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the ad label text; resetAdWaterfall and adCompleted set it back to null.
 */
suspend fun StateReducers.setAdInfoLabel(playerId: String, label: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state = stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) { it.copy(adInfoLabel = label) }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Restarts the waterfall. A null currentAdWaterfallStep makes the next getNextWaterfallStep call
 * return the first step again. Ad errors, the label, ended and adIsPlaying are cleared and playing
 * is set, so the new sequence starts without leftovers from the last one.
 */
suspend fun StateReducers.resetAdWaterfall(playerId: String, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                it.copy(
                    currentAdWaterfallStep = null,
                    lastAdErrorCode = null,
                    lastAdErrorMessage = null,
                    ended = false,
                    adIsPlaying = false,
                    adInfoLabel = null,
                    playing = true
                )
            }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Moves the player to the next ad step and resets the fields an ad starts from: position 0.0, not
 * seeking, not ended, no last error. A null step is stored when the list is empty or its last step
 * has been passed.
 */
suspend fun StateReducers.setNextAdWaterfallStep(playerId: String, middleware: (SdkState) -> Unit) {
    var screenType = getScreenType(SdkState::class)
    var state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                // getNextWaterfallStep receives the VideoState as it was before this update, so it
                // sees the previous step together with the current mute flag and ad tag.
                it.copy(
                    currentAdWaterfallStep = getNextWaterfallStep(it),
                    lastAdErrorCode = null,
                    lastAdErrorMessage = null,
                    seeking = false,
                    ended = false,
                    currentTime = 0.0
                )
            }

        // The middleware runs even when nothing changed, e.g. when there is no ad step at all, so
        // the caller still loads the content.
        middleware(stateManager.screenStatesMap[screenType] as SdkState)
        if (this != stateManager.screenStatesMap[screenType]) {
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Stores the ad error code and message, then records ERROR_AD; requestLoadAds,
 * setNextAdWaterfallStep, resetAdWaterfall and adStarted clear them again.
 */
suspend fun StateReducers.setAdError(
    playerId: String,
    code: Int,
    message: String,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                it.copy(lastAdErrorCode = code, lastAdErrorMessage = message)
            }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.ERROR_AD, it))
    }
}

/**
 * Switches the player into ad playback in one update, then records STARTED_AD. The adIsPlaying
 * flag set here stops setCurrentTime from checking milestones and setEnded from sending end events
 * until adCompleted or resetAdWaterfall clears it.
 */
suspend fun StateReducers.adStarted(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                it.copy(
                    buffering = false,
                    ready = true,
                    playing = true,
                    adIsPlaying = true,
                    lastAdErrorCode = null,
                    lastAdErrorMessage = null,
                    seeking = false
                )
            }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.STARTED_AD, it))
    }
}

suspend fun StateReducers.adResumed(playerId: String, middleware: (SdkState) -> Unit) {
}

suspend fun StateReducers.adPaused(playerId: String, middleware: (SdkState) -> Unit) {
}

/**
 * Leaves ad playback and resets ended and the position, so the next setCurrentTime measures
 * milestone crossings from 0.0. FINISHED_AD is then recorded from the updated state.
 */
suspend fun StateReducers.adCompleted(playerId: String, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(
            this, playerId
        ) {
            it.copy(
                ended = false,
                currentTime = 0.0,
                adIsPlaying = false,
                adInfoLabel = null
            )
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }

    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.FINISHED_AD, it))
    }
}

/**
 * Records LOADED_AD only; no state changes.
 */
suspend fun StateReducers.adLoaded(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.LOADED_AD, it))
    }
}

/**
 * adClicked and adTapped below send the same CLICKED_AD event.
 */
suspend fun StateReducers.adClicked(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.CLICKED_AD, it))
    }
}

suspend fun StateReducers.adTapped(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.CLICKED_AD, it))
    }
}

/**
 * Records SKIPPED_AD without changing the stored state.
 */
suspend fun StateReducers.adSkipped(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.SKIPPED_AD, it))
    }
}

/**
 * Sends STARTED_VIDEO, the same event activateContent sends directly when ads are disallowed; no
 * state changes.
 */
suspend fun StateReducers.resumeAfterAd(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.STARTED_VIDEO, it))
    }
}

/**
 * This reducer and the replay and resume reducers below only record PAUSE, REPLAY and RESUME; none
 * of them touches the stored flags.
 */
suspend fun StateReducers.clickPauseButton(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.PAUSE, it))
    }
}

suspend fun StateReducers.clickReplayButton(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.REPLAY, it))
    }
}

suspend fun StateReducers.clickResumeButton(playerId: String, middleware: (SdkState) -> Unit) {
    (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }?.let {
        track(playerId, VideoTrackingData.of(VideoTrackingType.RESUME, it))
    }
}

/**
 * Stores the frequency-cap flag exactly as given.
 */
suspend fun StateReducers.setIsAdFrequencyCapped(playerId: String, enabled: Boolean, middleware: (SdkState) -> Unit) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] =
            updateVideoState(this, playerId) {
                it.copy(isAdFrequencyCapped = enabled)
            }

        // this@run is the same receiver that the other reducers call this: the SdkState read
        // before the update.
        if (this@run != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap.get(screenType) as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Sends one event everywhere it goes. The player's eventCallback always gets it. Its
 * customEventCallback gets it only for PLAY, the progress milestones and IMPRESSION, and only when
 * CustomTrackingData.of yields a value. trackVideoFor is called last. With no registered player,
 * the event is dropped without any callback or repository call.
 */
suspend fun StateReducers.track(playerId: String, data: VideoTrackingData) {
    val state = (stateManager.screenStatesMap[getScreenType(SdkState::class)] as? SdkState)?.let { getVideoState(it, playerId) }
    state?.also { videoState ->
        videoState.eventCallback(data)
        // data.type holds the event's internal name as a string, so the check compares it against
        // each type's internalName rather than the enum values.
        if (data.type == VideoTrackingType.PLAY.internalName || data.type == VideoTrackingType.MILESTONE_5.internalName || data.type == VideoTrackingType.MILESTONE_25.internalName || data.type == VideoTrackingType.MILESTONE_50.internalName || data.type == VideoTrackingType.MILESTONE_75.internalName || data.type == VideoTrackingType.MILESTONE_100.internalName || data.type == VideoTrackingType.IMPRESSION.internalName) {
            CustomTrackingData.of(data.type, videoState)?.let(videoState.customEventCallback)
        }
        // The repository call comes after both callbacks, so the callbacks have already run before
        // this suspending call starts.
        trackVideoFor(dataRepository, videoState, data)
    }
}

/**
 * Each add...Callback reducer holds a single slot per player: a later call replaces the earlier
 * callback instead of adding one, and a call before initVideoPlayer, or for an unknown playerId,
 * is ignored.
 */
suspend fun StateReducers.addTrackingEventCallback(
    playerId: String,
    eventCallback: (VideoTrackingData) -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) { videoState ->
            videoState.copy(eventCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * The custom callback receives the string built by CustomTrackingData.of in track, and only for
 * the event types listed there.
 */
suspend fun StateReducers.addCustomTrackingEventCallback(
    playerId: String,
    eventCallback: (String) -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(customEventCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by enterFullscreen; the exit counterpart is registered through
 * addExitFullscreenCallback.
 */
suspend fun StateReducers.addEnterFullscreenCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) { videoState ->
            videoState.copy(enterFullscreenCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by setPipMode after it stores pipMode as true.
 */
suspend fun StateReducers.addEnterPipCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) { videoState ->
            videoState.copy(enterPipCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by exitFullscreen.
 */
suspend fun StateReducers.addExitFullscreenCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(exitFullscreenCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by setPipMode after it stores pipMode as false.
 */
suspend fun StateReducers.addExitPipCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(exitPipCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by hideUi after the uiVisible flag is cleared.
 */
suspend fun StateReducers.addHideUiCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(hideUiCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Invoked by showUi after the uiVisible flag is set.
 */
suspend fun StateReducers.addShowUiCallback(
    playerId: String,
    eventCallback: () -> Unit,
    middleware: (SdkState) -> Unit
) {
    val screenType = getScreenType(SdkState::class)
    val state =  stateManager.screenStatesMap[screenType] as? SdkState

    state?.run {
        stateManager.screenStatesMap[screenType] = updateVideoState(this, playerId) {
            it.copy(showUiCallback = eventCallback)
        }

        if (this != stateManager.screenStatesMap[screenType]) {
            middleware(stateManager.screenStatesMap[screenType] as SdkState)
            stateManager.triggerRecomposition()
        }
    }
}

/**
 * Chooses the ad step after the player's current one. Worked case: waterfallSound [A, B] plus an
 * external tag E gives [E, A, B]. No current step returns E; E returns A; A returns B; B returns
 * null. A current step not found in the list, for instance after mute switched lists, returns the
 * first step again.
 */
fun getNextWaterfallStep(videoState: VideoState): TemplateAdWaterfallStep? {
    // The muted list is used while the player is muted and the sound list otherwise, so toggling
    // mute between steps changes which list the next lookup walks.
    var waterfall =
        if (videoState.mute) videoState.templateData.adWaterfallSettings.waterfallMuted else videoState.templateData.adWaterfallSettings.waterfallSound
    if (videoState.externalAdTagUrl != null) {
        // An external ad tag always runs first
        waterfall = listOf(
            TemplateAdWaterfallStep(
                adType = "VIDEO_PREROLL",
                requestType = "vast",
                adTag = videoState.externalAdTagUrl,
                enabled = true
            )
        ) + waterfall
    }
    val currentAdWaterfallStep = videoState.currentAdWaterfallStep
    if (currentAdWaterfallStep == null) {
        // A null current step means the waterfall has not started, was reset, or ran out, so the
        // first step is returned. With no steps and no external tag, null is returned.
        return waterfall.firstOrNull()
    }
    // indexOf matches with equals, and the external step is rebuilt on every call, so it is found
    // only when TemplateAdWaterfallStep equality compares contents.
    val index = waterfall.indexOf(currentAdWaterfallStep)
    if (index == -1) {
        return waterfall.firstOrNull()
    }
    // With three steps, the last has index 2 = size - 1, so null is returned instead of reading
    // past the end.
    return if (index < waterfall.size - 1) {
        waterfall[index + 1]
    } else null
}

/**
 * Returns null for a playerId that was never initialised or was removed by deinitVideoPlayer;
 * every reducer treats that null as nothing to do.
 */
fun getVideoState(
    sdkState: SdkState,
    playerId: String
): VideoState? {
    return sdkState.videoStates[playerId]
}

/**
 * Returns a new SdkState with one player's VideoState replaced by the result of update. The
 * SdkState passed in and its videoStates map are left as they were, which lets callers compare old
 * and new.
 */
fun updateVideoState(
    sdkState: SdkState,
    playerId: String,
    update: (VideoState) -> VideoState
): SdkState {
    val newState = HashMap(sdkState.videoStates)
    // The let runs only for an existing entry, so for an unknown playerId update is never called
    // and nothing is added; initVideoPlayer is the only place that creates players.
    newState[playerId]?.let { playerState ->
        newState[playerId] = update(playerState)
    }
    return sdkState.copy(
        videoStates = newState
    )
}
