/*
 * Draws a poster overlay with a play button over a video player while the video has not yet played
 * and autostart is off. It reads the current screen state from the view model's state flow and
 * looks up this player's video state by id. Nothing is drawn when that state is missing or the
 * condition fails. The poster image loads asynchronously from the first poster entry's URL. The
 * play button appears only once the state is ready, and it starts the given ExoPlayer directly.
 */
package com.obdavex.delightvideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obdavex.delightvideo.shared.viewmodel.DKMPViewModel
import com.obdavex.delightvideo.shared.viewmodel.screens.video.getVideoState

@Composable
fun VideoPosterView(model: DKMPViewModel, playerId: String, player: SimpleExoPlayer) {
    // collectAsState subscribes this composable to the state flow, so each emission recomposes it
    // and re-checks the overlay condition.
    val stateProviders = model.stateFlow.collectAsState().value.getStateProviders(model)
    val events = model.events
    // Returns null when no state exists for this playerId, and in that case nothing is drawn.
    val videoState = stateProviders.getVideoState(playerId)
    if (videoState != null) {
        // Without autostart, the poster and a play button cover the player until the first playback
        if (videoState.firstPlay && videoState.templateData.autostartType.equals("none")) {
            Box(modifier = Modifier.fillMaxSize()
                .clip(RectangleShape)
                .background(Color.Black), contentAlignment = Alignment.Center) {
                // If there is no active content, no data or no poster list, the image is skipped
                // and the box stays plain black.
                videoState.activeContent?.data?.poster?.let { media ->
                    if (media.isNotEmpty()) {
                        // Only the first poster entry is shown; an empty list skips the image
                        // altogether.
                        val mediaUrl = media.get(0).src
                        Image(
                            painter = rememberAsyncImagePainter(mediaUrl),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                // Until the state is ready, only the poster shows, so the player cannot be started
                // from here before it has loaded.
                if (videoState.ready) {
                    // The tap calls play on the ExoPlayer itself instead of going through the view
                    // model's events.
                    IconButton(onClick = {
                        player.play()
                    }, modifier = Modifier.padding(start = 10.5.dp, end = 10.5.dp).size(52.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.3f))) {
                        BasicText("🍿", style = androidx.compose.ui.text.TextStyle(fontSize = 25.sp))
                    }
                }
            }
        }
    }
}
