/*
 * Draws the touch overlay for one video player: a slim ad mode while an ad runs, otherwise
 * seekbar, transport buttons, mute, info and fullscreen controls. It reads a per-player video
 * state from the view model's state flow. Touch handlers do two things: they send events to the
 * view model (pause, resume, show or hide UI, fullscreen), and they drive the ExoPlayer directly
 * (play, pause, seekTo, volume). Handlers that change playback must do both to keep state and
 * player in step. Remembered local state holds the seekbar pixel width, the drag position, whether
 * the info overlay is open, and whether playback ran before that overlay paused it. Times in the
 * video state are seconds and are multiplied by 1000 for seekTo.
 */
package com.obdavex.delightvideo

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.DKMPViewModel
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickPauseButton
import com.obdavex.delightvideo.shared.viewmodel.screens.video.clickResumeButton
import com.obdavex.delightvideo.shared.viewmodel.screens.video.enterFullscreen
import com.obdavex.delightvideo.shared.viewmodel.screens.video.exitFullscreen
import com.obdavex.delightvideo.shared.viewmodel.screens.video.hideUi
import com.obdavex.delightvideo.shared.viewmodel.screens.video.showUi
import com.obdavex.delightvideo.shared.viewmodel.screens.video.getVideoState
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Draws nothing when the view model has no video state for playerId or no active content data.
 * playerId is passed with every event so the view model can tell which player a click belongs to.
 */
@Composable
fun VideoHudView(model : DKMPViewModel, playerId : String, player: SimpleExoPlayer) {

    // collectAsState recomposes the HUD on every new app state. The click lambdas below capture
    // videoState from the latest composition, so inside a handler values such as playing still
    // describe the state before that click.
    val appState by model.stateFlow.collectAsState()
    val stateProviders = appState.getStateProviders(model)
    val events = model.events

    // Can be null. In that case the whole body below is skipped and the HUD is empty.
    val videoState = stateProviders.getVideoState(playerId)

    // Multiplies most dp and sp sizes below: 5 becomes 6.5 dp of padding and 34 becomes 44.2 dp
    // icons. The 2 dp bar height and the 9 sp remaining-time text are not scaled.
    val uiScalingFactor = 1.3

    // Seekbar width in pixels, written by onGloballyPositioned after layout. It stays 0 until the
    // first layout pass. It converts touch x into a time and progress into the thumb position.
    var seekbarWidth by remember { mutableStateOf(0) }
    // Current finger x in pixels inside the seekbar. The tap detector and the drag start both set
    // it, and drag deltas are added onto it.
    var dragStartOffset by remember { mutableStateOf(0f) }
    // With no state the UI counts as hidden, so the dim layer and control panel stay off.
    val uiVisible = videoState?.uiVisible ?: false
    // Held only locally, not in the view model. While true, the control panel is hidden even when
    // uiVisible is true.
    var infoOverlayVisible by remember {
        mutableStateOf(false)
    }
    // Records whether the video was playing when the info button was pressed. Closing the overlay
    // calls play only if this is true.
    var wasPlaying by remember {
        mutableStateOf(false)
    }
    // Content metadata used by the info overlay texts. When it is null the HUD draws nothing, in
    // ad mode too.
    val data = videoState?.activeContent?.data

    if (videoState != null && data != null) {
        // Ad mode offers only a left-hand tap area and an optional label: no seekbar, buttons or
        // UI toggling.
        if (videoState.adIsPlaying) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {

                // Left third of the player. A tap while paused sends the resume event and starts
                // the player; a tap while playing does nothing. indication = null removes the
                // ripple.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.33f)
                        .fillMaxHeight()
                        .clip(RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            if (!videoState.playing) {
                                events.clickResumeButton(playerId = playerId)

                                // The event updates the view model's state, while play() is what
                                // actually starts ExoPlayer; both are needed.
                                player.play()
                            }
                        }
                )

                // Ad info label at the bottom right, shown only when the video state provides one
                if (!videoState.adInfoLabel.isNullOrEmpty()) {
                    // The gradient is transparent over the top 80% and darkens to 20% black at the
                    // bottom so the white label stays readable. Column arrangement puts the label
                    // at the bottom end.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(
                                Brush.verticalGradient(
                                    0f to Color.Black.copy(alpha = 0.0f),
                                    0.8f to Color.Black.copy(alpha = 0.0f),
                                    1f to Color.Black.copy(alpha = 0.2f)
                                )
                            ),
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        Text(
                            text = videoState.adInfoLabel ?: "",
                            modifier = Modifier.padding(
                                start = (5 * uiScalingFactor).dp,
                                end = (5 * uiScalingFactor).dp,
                                bottom = (3 * uiScalingFactor).dp
                            ),
                            color = Color.White,
                            fontSize = (11 * uiScalingFactor).sp
                        )
                    }
                }
            }

        } else {


            // Played fraction clamped to 0..1. For example, 30 s of 120 s gives 0.25, and a
            // currentTime past the duration gives 1. It is held in a one-element array so the NaN
            // case below can overwrite it.
            val progress = doubleArrayOf(max(0.0, min(1.0, videoState.currentTime / videoState.duration)))
            // With duration 0 and currentTime 0 the division gives NaN, and max/min pass NaN
            // through. It is reset to 0 so fillMaxWidth and the thumb offset get a number. With
            // currentTime above 0 and duration 0 the result is Infinity, which min clamps to 1.
            if (progress[0].isNaN()) {
                progress[0] = 0.0
            }
            // Bottom padding for the control panel, as a dp number: 0 normally, 13 (10 * 1.3) in
            // fullscreen.
            val progressOffset = floatArrayOf((0 * uiScalingFactor).dp.value)
            if (videoState.fullscreen) {
                progressOffset[0] = (10 * uiScalingFactor).dp.value
            }

            // Layers stack in declaration order: dim backdrop, tap-zone row, control panel, info
            // overlay. Later children draw over earlier ones.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // A 30% black backdrop that fades in and out with uiVisible, making the white
                // controls readable.
                AnimatedVisibility(
                    visible = uiVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.3f))
                    )
                }

                // Three tap zones across the top 80% of the height. Each fillMaxWidth fraction
                // applies to the width still free in the Row. On 900 px the left zone gets 297 px,
                // the middle half of the remaining 603 px (about 301), and the right zone the
                // rest, giving roughly equal thirds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Left zone only toggles the UI through the view model; it never touches
                    // playback.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.33f)
                            .fillMaxHeight(0.8f)
                            .clip(RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                if (uiVisible) {
                                    events.hideUi(playerId = playerId)
                                } else {
                                    events.showUi(playerId = playerId)
                                }
                            }
                    )

                    // Middle zone. When the UI is hidden, a tap only shows it. When the UI is
                    // visible, a tap toggles play/pause on both the view model and the player. The
                    // branch below then hides the UI only if the tap was a resume.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .fillMaxHeight(0.8f)
                            .clip(RectangleShape)

                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {

                                // If UI is visible Play/Pause on click is allowed
                                if (uiVisible) {
                                    if (videoState.playing) {
                                        events.clickPauseButton(playerId = playerId)
                                        player.pause()
                                    } else {
                                        events.clickResumeButton(playerId = playerId)
                                        player.play()
                                    }
                                }

                                // Uses the values captured before the click. A visible UI with a
                                // paused video means the tap just resumed it, so the UI is hidden.
                                // A visible UI with a playing video was just paused, so the UI
                                // stays visible.
                                if (uiVisible && !videoState.playing) {
                                    events.hideUi(playerId = playerId)
                                } else {
                                    if (!uiVisible) {
                                        events.showUi(playerId = playerId)
                                    }
                                }
                            },
                    )

                    // Right zone takes whatever width is left in the Row and toggles the UI
                    // exactly like the left zone.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .fillMaxHeight(0.8f)
                            .clip(RectangleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {

                                if (uiVisible) {
                                    events.hideUi(playerId = playerId)

                                } else {
                                    events.showUi(playerId = playerId)
                                }

                            }
                    )
                }

                // The control panel shows only while the UI is visible and the info overlay is
                // closed. On entry it fades in while sliding up from half its own height.
                AnimatedVisibility(
                    visible = uiVisible && !infoOverlayVisible,
                    enter = fadeIn() + slideInVertically(initialOffsetY = { fullHeight -> fullHeight / 2 }),
                    exit = fadeOut()
                ) {
                    // progressOffset lifts the whole panel 13 dp in fullscreen.
                    Column(
                        modifier = Modifier
                            .padding(bottom = progressOffset[0].dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // The weighted Spacer pushes the seekbar and button rows to the bottom of
                        // the panel.
                        Spacer(Modifier.weight(1f))
                        // The offset shifts the seekbar row 12.35 dp (9.5 * 1.3) down when drawn,
                        // without changing the space it takes in layout.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = (5 * uiScalingFactor).dp,
                                    end = (5 * uiScalingFactor).dp,
                                    bottom = (5 * uiScalingFactor).dp
                                )
                                .offset(y = (9.5 * uiScalingFactor).dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // The weighted seek area takes the row width left beside the 32.5 dp
                            // time label. The size probe and touch handlers sit before the
                            // padding, so seekbarWidth is the full box width. The touch target
                            // also includes the 39 dp of top padding above the line. Keying
                            // pointerInput on duration restarts the tap detector when the duration
                            // changes, so tap seeks use the current duration.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .onGloballyPositioned { coordinates ->
                                        seekbarWidth = coordinates.size.width
                                    }
                                    .pointerInput(videoState.duration) {
                                        // A tap also stores its x in dragStartOffset, so a drag
                                        // that follows starts from a known point.
                                        detectTapGestures { offset ->
                                            dragStartOffset = offset.x
                                            // Pixel x to milliseconds: x / width * duration
                                            // seconds * 1000. A tap at 250 px on a 1000 px bar of
                                            // a 120 s video seeks to 30,000 ms.
                                            player.seekTo((offset.x / seekbarWidth * videoState.duration * 1000).toLong())
                                        }
                                    }
                                    .draggable(
                                        orientation = Orientation.Horizontal,
                                        onDragStarted = { startedPosition -> dragStartOffset = startedPosition.x },
                                        state = rememberDraggableState { delta ->
                                            dragStartOffset = (dragStartOffset + delta).coerceIn(0f, seekbarWidth.toFloat())
                                            // Each drag delta moves the stored x, clamped to
                                            // 0..seekbarWidth, and issues a seek immediately. For
                                            // example, starting at 100 px and moving +50 on a 1000
                                            // px bar of a 120 s video seeks to 18,000 ms. A drag
                                            // produces many seekTo calls.
                                            player.seekTo((dragStartOffset / seekbarWidth * videoState.duration * 1000).toLong())
                                        }
                                    )
                                    .padding(
                                        start = (0 * uiScalingFactor).dp,
                                        top = (30 * uiScalingFactor).dp,
                                        end = (0 * uiScalingFactor).dp,
                                        bottom = (5 * uiScalingFactor).dp
                                    )
                            ) {
                                // Unplayed track: a full-width 2 dp line at 40% white.
                                Box(
                                    modifier = Modifier
                                        .height(2.dp)
                                        .fillMaxWidth()
                                        .clip(RectangleShape)
                                        .background(Color.White.copy(alpha = 0.4f))
                                )
                                // Played part: its width is the progress fraction of the track, so
                                // 0.25 fills a quarter.
                                Box(
                                    modifier = Modifier
                                        .height(2.dp)
                                        .fillMaxWidth(progress[0].toFloat())
                                        .clip(RectangleShape)
                                        .background(Color.White)
                                )
                                // Density converts the thumb's pixel position into dp for offset.
                                val density = LocalDensity.current
                                // Thumb: a 10.4 dp circle (8 * 1.3). Its x is progress *
                                // seekbarWidth pixels, converted to dp, minus 4.55 dp, so it sits
                                // roughly centred on the end of the played part. The -3.9 dp y
                                // roughly centres it on the 2 dp line. Before the first layout
                                // seekbarWidth is 0, so the thumb sits at the start.
                                Box(
                                    modifier = Modifier
                                        .size((8 * uiScalingFactor).dp)
                                        .offset(
                                            x = (-3.5 * uiScalingFactor).dp + with(density) {
                                                (progress[0] * seekbarWidth).toFloat().toDp()
                                            },
                                            y = (-3 * uiScalingFactor).dp
                                        )
                                        .clip(CircleShape)
                                        .background(Color.White)
                                )
                            }
                            // A 32.5 dp wide slot for the remaining time, right-aligned and lifted
                            // 7.8 dp to line up with the bar.
                            Row(
                                modifier = Modifier
                                    .width((25 * uiScalingFactor).dp)
                                    .offset(y = (-6 * uiScalingFactor).dp),
                                horizontalArrangement = Arrangement.End
                            ) {
                                // Remaining seconds are rounded, then formatted as MM:SS, or
                                // H:MM:SS from one hour. For example, 95.6 s left becomes 96 and
                                // shows as 01:36.
                                Text(
                                    text = DateUtils.formatElapsedTime(round(videoState.duration - videoState.currentTime).toLong()),
                                    color = Color.White,
                                    fontSize = 9.sp
                                )
                            }
                        }

                        // The three full-width Rows inside this Box overlap in one band: centred
                        // transport buttons, left-aligned mute/info, and right-aligned fullscreen.
                        Box(
                            modifier = Modifier.padding(
                                start = (5 * uiScalingFactor).dp,
                                end = (5 * uiScalingFactor).dp,
                                bottom = (8 * uiScalingFactor).dp
                            )
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Seeks 10 s back, clamped at 0: at 25 s it seeks to 15,000 ms, at
                                // 4 s to 0. Only the player is called, with no event.
                                IconButton(
                                    onClick = {
                                        player.seekTo((max(0.0, videoState.currentTime - 10) * 1000).toLong())
                                    },
                                    modifier = Modifier
                                        .padding(start = (5.5 * uiScalingFactor).dp, end = (5.5 * uiScalingFactor).dp)
                                        .size((34 * uiScalingFactor).dp)
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.rewind_icon),
                                        contentDescription = null,
                                        modifier = Modifier.size((34 * uiScalingFactor).dp),
                                        tint = Color.White
                                    )
                                }
                                // ended is checked before playing, so a finished video shows
                                // replay whatever the playing flag says.
                                if (videoState.ended) {
                                    // Replay sends the resume event, rewinds the player to 0 and
                                    // starts it.
                                    IconButton(
                                        onClick = {
                                            events.clickResumeButton(playerId = playerId)
                                            player.seekTo(0)
                                            player.play()
                                        },
                                        modifier = Modifier
                                            .padding(start = (10.5 * uiScalingFactor).dp, end = (10.5 * uiScalingFactor).dp)
                                            .size((28 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.replay_icon),
                                            contentDescription = null,
                                            tint = Color.White
                                        )
                                    }
                                } else if (videoState.playing) {
                                    // Pause sends the event and pauses the player. The icon
                                    // switches once a new state arrives with playing false.
                                    IconButton(
                                        onClick = {
                                            events.clickPauseButton(playerId = playerId)
                                            player.pause()
                                        },
                                        modifier = Modifier
                                            .padding(start = (10.5 * uiScalingFactor).dp, end = (10.5 * uiScalingFactor).dp)
                                            .size((28 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.pause_icon),
                                            contentDescription = null,
                                            tint = Color.White
                                        )
                                    }
                                } else {
                                    // Play sends the resume event and starts the player.
                                    IconButton(
                                        onClick = {
                                            events.clickResumeButton(playerId = playerId)
                                            player.play()
                                        },
                                        modifier = Modifier
                                            .padding(start = (10.5 * uiScalingFactor).dp, end = (10.5 * uiScalingFactor).dp)
                                            .size((28 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.play_icon),
                                            contentDescription = null,
                                            tint = Color.White
                                        )
                                    }
                                }
                                // Seeks 10 s forward, clamped to the duration: at 115 s of 120 s
                                // it seeks to 120,000 ms.
                                IconButton(
                                    onClick = {
                                        player.seekTo((min(videoState.duration, videoState.currentTime + 10) * 1000).toLong())
                                    },
                                    modifier = Modifier
                                        .padding(start = (5.5 * uiScalingFactor).dp, end = (5.5 * uiScalingFactor).dp)
                                        .size((34 * uiScalingFactor).dp)
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.forward_icon),
                                        contentDescription = null,
                                        modifier = Modifier.size((34 * uiScalingFactor).dp),
                                        tint = Color.White
                                    )
                                }
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon follows videoState.mute, but these buttons only set
                                // player volume to 1 or 0 and send no event. A tap while muted
                                // restores full volume, and a tap while unmuted silences the
                                // player.
                                if (videoState.mute) {
                                    IconButton(
                                        onClick = { player.volume = 1f },
                                        modifier = Modifier
                                            .padding(start = (0 * uiScalingFactor).dp, end = (0 * uiScalingFactor).dp)
                                            .size((38 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.mute_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size((38 * uiScalingFactor).dp),
                                            tint = Color.White
                                        )
                                    }
                                } else {
                                    IconButton(
                                        onClick = { player.volume = 0f },
                                        modifier = Modifier
                                            .padding(start = (0 * uiScalingFactor).dp, end = (0 * uiScalingFactor).dp)
                                            .size((38 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.unmute_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size((38 * uiScalingFactor).dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                                // The info button appears unless templateData.hideInfoButton is
                                // set. A click remembers whether playback was running, pauses the
                                // player directly without a pause event, and opens the overlay,
                                // which hides the control panel.
                                if (!videoState.templateData.hideInfoButton) {
                                    IconButton(
                                        onClick = {
                                            wasPlaying = videoState.playing
                                            player.pause()
                                            infoOverlayVisible = true
                                        },
                                        modifier = Modifier
                                            .padding(start = (0 * uiScalingFactor).dp, end = (0 * uiScalingFactor).dp)
                                            .size((38 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.info_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size((38 * uiScalingFactor).dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The fullscreen buttons only send events; the player is not
                                // touched. The fullscreen flag in the next state picks the icon
                                // and the 13 dp panel lift.
                                if (videoState.fullscreen) {
                                    IconButton(
                                        onClick = { events.exitFullscreen(playerId = playerId) },
                                        modifier = Modifier
                                            .padding(start = (5.5 * uiScalingFactor).dp, end = (5.5 * uiScalingFactor).dp)
                                            .size((34 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.fullscreen_exit_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size((34 * uiScalingFactor).dp),
                                            tint = Color.White
                                        )
                                    }
                                } else {
                                    IconButton(
                                        onClick = { events.enterFullscreen(playerId = playerId) },
                                        modifier = Modifier
                                            .padding(start = (5.5 * uiScalingFactor).dp, end = (5.5 * uiScalingFactor).dp)
                                            .size((34 * uiScalingFactor).dp)
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.fullscreen_icon),
                                            contentDescription = null,
                                            modifier = Modifier.size((34 * uiScalingFactor).dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The info overlay is drawn last, so it covers the whole HUD with a dark gradient
                // while open.
                if (infoOverlayVisible) {

                    Box (
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Black.copy(alpha = 0.75f),
                                        Color.DarkGray.copy(alpha = 0.85f)
                                    )
                                )
                            ),
                    ) {

                        // Closing hides the overlay and calls play only if the video was playing
                        // when the overlay opened. No resume event is sent.
                        Button(
                            onClick = {
                                infoOverlayVisible = false
                                if (wasPlaying) {
                                    player.play()
                                }
                            },
                            modifier = Modifier
                                .padding(vertical = (5.5 * uiScalingFactor).dp)
                                .background(Color.Transparent),
                            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                            border = BorderStroke(0.dp, Color.Transparent),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.close_icon),
                                contentDescription = null,
                                modifier = Modifier.size((18 * uiScalingFactor).dp),
                                tint = Color.White
                            )
                            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                            Text(
                                text = "Video info schließen",
                                color = Color.White,
                                fontSize = (10 * uiScalingFactor).sp,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        // Bottom-left metadata: short title, a title of at most 3 lines capped at
                        // 416 dp wide and ellipsized, then publish date and total duration.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding((10 * uiScalingFactor).dp)
                        ) {
                            Text(
                                text = data.shortTitle ?: "",
                                color = Color.White,
                                fontSize = (12 * uiScalingFactor).sp
                            )
                            Text(
                                text = data.title ?: "",
                                modifier = Modifier
                                    .padding(bottom = (12 * uiScalingFactor).dp)
                                    .padding(top = (1 * uiScalingFactor).dp)
                                    .widthIn(0.dp, (320 * uiScalingFactor).dp),
                                color = Color.White,
                                fontSize = (16 * uiScalingFactor).sp,
                                fontWeight = FontWeight.Black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The date text is left out when data.date is null. A date string
                                // that does not parse throws out of this composition.
                                getHumanReadableRelativePublishDate(data.date)?.let { publishDate ->
                                    Text(
                                        text = publishDate,
                                        modifier = Modifier.padding(end = (8.5 * uiScalingFactor).dp),
                                        color = Color.White.copy(alpha = 0.75f),
                                        fontSize = (10 * uiScalingFactor).sp
                                    )
                                }
                                // Total length, rounded and formatted. For example, 3725.4 s shows
                                // as 1:02:05.
                                Text(
                                    text = DateUtils.formatElapsedTime(round(videoState.duration).toLong()),
                                    color = Color.White.copy(alpha = 0.75f),
                                    fontSize = (10 * uiScalingFactor).sp
                                )
                            }
                        }

                        // Bottom-right credits column, with text at 50% white.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding((5.5 * uiScalingFactor).dp)
                        ) {
                            // A missing credit still shows the "Video: ©" prefix with nothing
                            // after it.
                            val userMetadata = data.userMetadata?.credit

                            Text(
                                text = "Video: © ${userMetadata ?: ""}",
                                color = Color.White.copy(alpha = 0.5f),
                                fontSize = (7 * uiScalingFactor).sp,
                            )

                            // The photo credit line appears only when posterCredit is not null.
                            data.posterCredit?.let { posterCredit ->
                                Text(
                                    text = "Foto: © ${posterCredit}",
                                    color = Color.White.copy(alpha = 0.5f),
                                    fontSize = (7 * uiScalingFactor).sp,
                                )
                            }

                            // A missing publisher name still shows the "Partner:" prefix with
                            // nothing after it.
                            val publisherInfo = data.publisherInfo?.displayName

                            Text(
                                text = "Partner: ${publisherInfo ?: ""}",
                                color = Color.White.copy(alpha = 0.5f),
                                fontSize = (7 * uiScalingFactor).sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns null for a null input. Otherwise it returns a localized span from the publish time to
 * now, at day resolution. Hours and minutes never appear.
 */
fun getHumanReadableRelativePublishDate(utcPublishDate: String?) : String? {

    return utcPublishDate?.let {
        // Read on each call, so the text is relative to the moment of composition and changes only
        // when the function runs again.
        val now: Long = System.currentTimeMillis()

        // ISO_DATE_TIME accepts an optional offset or zone. When one is present it is applied;
        // otherwise the local fields are treated as UTC.
        // A string that does not parse throws DateTimeParseException out of this function.
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(it, OffsetDateTime.FROM, LocalDateTime.FROM)
        // parseBest returns the first query that succeeds. With an offset present it yields an
        // OffsetDateTime whose offset is applied, so 10:00 at +02:00 becomes 08:00 UTC. Without
        // one it yields a LocalDateTime read as UTC, so 10:00 stays 10:00 UTC.
        val utcInstant = if (parsed is OffsetDateTime) parsed.toInstant() else (parsed as LocalDateTime).toInstant(ZoneOffset.UTC)

        // Epoch milliseconds, the unit DateUtils expects for both times.
        val date = utcInstant.toEpochMilli()

        // DAY_IN_MILLIS as minimum resolution makes spans under a day round to whole days instead
        // of showing minutes or hours.
        return DateUtils.getRelativeTimeSpanString(date, now, DateUtils.DAY_IN_MILLIS).toString()
    }

}
