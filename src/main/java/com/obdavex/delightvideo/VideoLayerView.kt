/*
 * Builds one ExoPlayer-backed PlayerView with the IMA ads loader and reports player and ad
 * activity to the shared view model's events, always keyed by playerId. The player, ads loader,
 * listeners and lifecycle observer are created once inside a remember block. A LaunchedEffect
 * keyed on the active content then asks the model to advance the ad waterfall and, from the state
 * it gets back, builds the MediaItem and starts playback. On an ad error the error listener
 * advances the waterfall again and reloads the same content with the next ad tag. Teardown is
 * queued in releaseActions and run by a DisposableEffect when the composable leaves composition.
 */
package com.obdavex.delightvideo

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.multidex.MultiDex
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obdavex.delightvideo.shared.viewmodel.DKMPViewModel
import com.obdavex.delightvideo.shared.viewmodel.debugLogger
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adClicked
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adCompleted
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adLoaded
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adPaused
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adResumed
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adSkipped
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adStarted
import com.obdavex.delightvideo.shared.viewmodel.screens.video.adTapped
import com.obdavex.delightvideo.shared.viewmodel.screens.video.getVideoState
import com.obdavex.delightvideo.shared.viewmodel.screens.video.requestLoadAds
import com.obdavex.delightvideo.shared.viewmodel.screens.video.resumeAfterAd
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setAdError
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setCurrentTime
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setEnded
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setMute
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setNextAdWaterfallStep
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setPlaybackError
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setPlaying
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setReady
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setSeeking
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setVolume
import com.obdavex.delightvideo.shared.viewmodel.screens.video.setDuration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onPlayerReady is called once, synchronously inside the remember block, after the player is
 * attached to the view and the ads loader but before the listener is added and before any media
 * item is set.
 */
@Composable
fun VideoLayerView(
    model: DKMPViewModel,
    playerId: String,
    respectAudioFocus: Boolean,
    onPlayerReady: (SimpleExoPlayer) -> Unit
) {
    val events = model.events
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val appState by model.stateFlow.collectAsState()
    // videoState can be null when the model has no entry for playerId; the remember block then
    // falls back to 8 redirects, and the LaunchedEffect returns without loading anything.
    val videoState = appState.getStateProviders(model).getVideoState(playerId)
    // The ad error listener is built once inside remember, so it reads this updated holder to see
    // the latest state instead of the value captured when the listener was created.
    val currentVideoState by rememberUpdatedState(videoState)
    // Filled once by the remember block and drained in onDispose, so the player and ads loader are
    // released exactly when the composable leaves composition.
    val releaseActions = remember { mutableListOf<() -> Unit>() }

    val playerView = remember {
        val playerView = PlayerView(context)
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val imaSdkSettings = imaSdkFactory.createImaSdkSettings()
        // Read only when the view is first built; later changes to imaNumRedirects do not reach
        // the SDK settings.
        imaSdkSettings.maxRedirects = videoState?.templateData?.imaNumRedirects ?: 8
        val adsLoader =
            ImaAdsLoader.Builder(context)
                .setAdErrorListener { event ->
                    event.error.let { error ->
                        events.setAdError(playerId, error.errorCodeNumber, error.message ?: "")
                    }
                    // currentVideoState is the latest value, not the one from when this remembered
                    // block first ran.
                    val videoContent = currentVideoState?.activeContent
                    // With no active content or no HD source, the error is still reported but the
                    // waterfall is not advanced.
                    val videoUrl = videoContent?.getSrc("HD") ?: return@setAdErrorListener

                    val videoMainUri = Uri.parse(videoUrl)

                    /// Check backup options
                    events.setNextAdWaterfallStep(playerId) { sdkState ->
                        val newState = sdkState.videoStates[playerId]

                        newState?.let { state ->
                            val adTagUrl = state.currentAdTagUrl
                            if (adTagUrl != null) {
                                var mediaBuilder = MediaItem.Builder()
                                mediaBuilder = mediaBuilder.setUri(videoMainUri)

                                mediaBuilder.setAdsConfiguration(
                                    MediaItem.AdsConfiguration.Builder(
                                        Uri.parse(adTagUrl)
                                    ).build()
                                )
                                val mediaItem = mediaBuilder.build()
                                // The player is read when the callback runs; after release it is
                                // null, so nothing is reloaded.
                                val videoPlayer = playerView.player
                                if (videoPlayer != null) {
                                    // The model is told ads are loading before the new MediaItem
                                    // is set and prepared.
                                    events.requestLoadAds(playerId)
                                    videoPlayer.setMediaItem(mediaItem)// `MediaItem` with the updated ad tag
                                    videoPlayer.prepare()
                                }
                            }
                        }
                    }
                }
                .setAdEventListener { event ->
                    when (event.type) {
                        AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                            events.resumeAfterAd(playerId)
                        }
                        AdEvent.AdEventType.PAUSED -> {
                            events.adPaused(playerId)
                        }
                        AdEvent.AdEventType.RESUMED -> {
                            events.adResumed(playerId)
                        }
                        // A skip is reported as skipped and then as completed, so the model sees a
                        // completion for skipped and finished ads alike.
                        AdEvent.AdEventType.SKIPPED -> {
                            events.adSkipped(playerId)
                            events.adCompleted(playerId)
                        }
                        AdEvent.AdEventType.COMPLETED -> {
                            events.adCompleted(playerId)
                        }
                        AdEvent.AdEventType.STARTED -> {
                            events.adStarted(playerId)
                        }
                        AdEvent.AdEventType.TAPPED -> {
                            events.adTapped(playerId)
                        }
                        AdEvent.AdEventType.LOADED -> {
                            events.adLoaded(playerId)
                        }
                        AdEvent.AdEventType.CLICKED -> {
                            events.adClicked(playerId)
                        }
                        else -> {
                        }
                    }

                }
                .setImaSdkSettings(imaSdkSettings)
                .build()
        // The user agent is built from the app's package name.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(
                context,
                context.packageName
            )
        )

        // The provider returns the same adsLoader for every media item, so each waterfall reload
        // goes through one loader.
        val adsLoaderProvider = AdsLoader.Provider { adsLoader }
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setAdsLoaderProvider(adsLoaderProvider)
            .setAdViewProvider(playerView)

        val player = SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()

        // With handleAudioFocus set to true the player manages audio focus itself; without this
        // flag it keeps default attributes and does not request focus.
        if (respectAudioFocus) {
            val audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
            player.setAudioAttributes(audioAttributes, true)
        }

        // The built-in controls are hidden.
        playerView.useController = false
        playerView.player = player

        // ImaAdsLoader needs its player set before a media item with an ads configuration is
        // prepared.
        adsLoader.setPlayer(player)

        onPlayerReady(player)

        player.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                if (player.duration != C.TIME_UNSET) {
                    // Duration is in milliseconds and is divided as a Long before conversion, so
                    // 125,900 ms becomes 125.0 s; TIME_UNSET is skipped.
                    events.setDuration(playerId, (player.duration / 1000).toDouble())
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                events.setPlaying(playerId, isPlaying)

                // Each time playback starts, a new runnable is posted that reports the position
                // and reposts itself every 500 ms; it stops on the first tick after playback
                // stops.
                if (isPlaying) {
                    // Start polling for the current playback time.
                    playerView.postDelayed(object : Runnable {
                        override fun run() {
                            // Integer division truncates: 1,750 ms is reported as 1.0 s, while the
                            // seek handler below would report 1.75 s for the same position.
                            events.setCurrentTime(playerId, (player.currentPosition / 1000).toDouble())
                            // Keep polling while the player is still playing.
                            if (player.isPlaying) {
                                playerView.postDelayed(this, 500) // Update every 500ms
                            }
                        }
                    }, 0)
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                when (reason) {
                    // Only user or API seeks are reported; other discontinuities, such as moving
                    // between ad and content, are ignored.
                    Player.DISCONTINUITY_REASON_SEEK -> {
                        events.setCurrentTime(playerId, newPosition.positionMs.toDouble() / 1000.0)
                        events.setSeeking(playerId, true)
                    }
                    else -> {}
                }
            }

            override fun onVolumeChanged(volume: Float) {
                // Muted means a volume of exactly 0; 0.01 counts as unmuted.
                events.setMute(playerId, volume == 0.0f)
                events.setVolume(playerId, volume.toDouble())
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Handle video end
                if (playbackState == Player.STATE_ENDED) {
                    // Every state change reports ended as either true or false, so leaving
                    // STATE_ENDED clears the flag.
                    events.setEnded(playerId, true)
                } else {
                    events.setEnded(playerId, false)
                }

                // The screen is kept on only while buffering or ready with playWhenReady set;
                // idle, ended or paused lets it dim.
                if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED &&
                    playWhenReady) {
                    // This prevents the screen from getting dim/lock
                    playerView.keepScreenOn = true;
                }
                else {
                    playerView.keepScreenOn = false;
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // A null error code name is sent as an empty string.
                events.setPlaybackError(playerId, error.errorCodeName ?: "")
            }
        })

        // On start it resumes the view and sets playWhenReady to true no matter what autostart
        // type is set; on stop it pauses the view and playback.
        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                playerView.onResume()

                playerView.player?.let { player ->
                    player.playWhenReady = true
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                playerView.onPause()

                playerView.player?.let { player ->
                    player.playWhenReady = false
                }
            }
        }
        lifecycle.addObserver(lifecycleObserver)

        // Order matters: the observer is removed so no lifecycle callback touches a released
        // player, and the ads loader is detached before the player and the loader are released.
        releaseActions.add {
            lifecycle.removeObserver(lifecycleObserver)
            adsLoader.setPlayer(null)
            playerView.player = null
            player.release()
            adsLoader.release()
        }

        playerView
    }

    // Runs again whenever activeContent changes; the previous run, with any pending delayed
    // autostart, is cancelled first.
    LaunchedEffect(videoState?.activeContent) {
        if (videoState == null) return@LaunchedEffect
        // Captured so the delayed autostart coroutine is a child of this effect and is cancelled
        // with it.
        val effectScope = this
        val videoContent = videoState.activeContent ?: return@LaunchedEffect
        debugLogger.log("DEBUG: new active content")
        val videoUrl = videoContent.getSrc("HD") ?: return@LaunchedEffect
        val videoPlayer = playerView.player ?: return@LaunchedEffect

        debugLogger.log("DEBUG: new active player")

        val videoMainUri = Uri.parse(videoUrl)
        var mediaBuilder = MediaItem.Builder()
        mediaBuilder = mediaBuilder.setUri(videoMainUri)

        debugLogger.log("DEBUG: init ad waterfall")

        // Load the content with the current ad tag of the waterfall, if ads are allowed
        events.setNextAdWaterfallStep(playerId) { sdkState ->
            val state = sdkState.videoStates[playerId]
            val adTagUrl = state?.currentAdTagUrl
            debugLogger.log("DEBUG: try to advance waterfall $adTagUrl")
            // A null adsDisallowed counts as allowed; a null or empty tag means no ad, and the
            // content is set without an ads configuration.
            val adIsPossible = !(state?.adsDisallowed ?: false) && !adTagUrl.isNullOrEmpty()
            if (adIsPossible) {
                mediaBuilder.setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(
                        Uri.parse(adTagUrl)
                    ).build()
                )
            }
            val mediaItem = mediaBuilder.build()
            videoPlayer.setMediaItem(mediaItem)

            events.setReady(playerId, true)

            // delay takes milliseconds, so this value is used as milliseconds and truncated:
            // 1500.7 waits 1500 ms.
            val autostartDelay = (state?.templateData?.autostartDelay ?: 0.0)
            val autostartType = state?.templateData?.autostartType

            // Only autoplay right away for sound/muted autostart without delay
            val willAutoplay = (autostartType == "sound" || autostartType == "muted") && autostartDelay == 0.0
            videoPlayer.playWhenReady = willAutoplay

            // Volume is changed only for "muted" and "sound"; other types keep the current volume.
            if (autostartType == "muted") {
               videoPlayer.volume = 0.0f
            }
            else if (autostartType == "sound") {
               videoPlayer.volume = 1.0f
            }

            // A null autostartType with a positive delay also takes this path, because null is not
            // "none", and playback starts after the delay.
            if (autostartDelay > 0.0 && (autostartType != "none")) {
                effectScope.launch {
                    delay(autostartDelay.toLong())
                    videoPlayer.prepare()
                    videoPlayer.play()
                    if (adIsPossible) {
                       events.requestLoadAds(playerId)
                    }
                }
            } else {
                // prepare without play: playback starts only if playWhenReady was set above.
                videoPlayer.prepare()
                if (adIsPossible) {
                    events.requestLoadAds(playerId)
                }
            }
        }
        // Keeps the effect suspended until the key changes or composition ends, so cancellation
        // reaches the delayed start.
        awaitCancellation()
    }

    // Keyed on Unit, so it is set up once; clearing the list afterwards keeps the actions from
    // running twice.
    DisposableEffect(Unit) {
        onDispose {
            releaseActions.forEach { it() }
            releaseActions.clear()
        }
    }

    // The factory returns the remembered view and does not build a new one; MultiDex.install runs
    // each time the factory is called.
    AndroidView(factory = { context ->
        MultiDex.install(context)
        playerView
    })
}
