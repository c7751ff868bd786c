/*
 * Shows a trend card's video in three forms: a detail screen with a header and a player, an
 * autoplaying player on the front card, and a front-card cover with a thumbnail and a play icon.
 * Each composable collects VideoCardViewModel's state and asks the model to load the video from
 * card.detailApi when it enters composition. The data state drives the loading and error display
 * through NetworkDataStateBox or TrendStreamFrontCardCoverRoundBox. The player appears only once
 * the loaded video has a vmsId.
 */
package de.pelreza.compose.components.trends.tranding.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import de.pelreza.R
import de.pelreza.compose.components.F100VideoPlayer
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.trends.StreamCardDetailScreen
import de.pelreza.compose.components.trends.TrendStreamFrontCardCoverRoundBox
import de.pelreza.compose.components.trends.TrendsDetailHeader
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.distMD
import de.pelreza.model.trends.Card

@Composable
fun VideoScreen(card: Card, model: VideoCardViewModel = viewModel()) {
    val state by model.state.collectAsState()
    // rememberSaveable keeps the fullscreen flag across configuration changes such as rotation, so
    // a fullscreen video stays fullscreen. The flag also goes to StreamCardDetailScreen, which
    // lets the surrounding screen adapt too.
    var isVideoFullscreen by rememberSaveable { mutableStateOf(false) }
    // The constant key makes the load run once each time this screen enters composition rather
    // than on every recomposition.
    LaunchedEffect(true) { model.loadVideo(card.detailApi) }
    StreamCardDetailScreen(card = card, contentIsFullscreen = isVideoFullscreen) {
        // The reload action calls the same load as the initial effect, so a retry refetches from
        // the same detailApi.
        NetworkDataStateBox(dataState = state.dataState, onReload = { model.loadVideo(card.detailApi) }) {
            // The background is dark in fullscreen even under a light theme, so the area around
            // the video is dark.
            Column(
                modifier = Modifier
                    .background(if (isSystemInDarkTheme() || isVideoFullscreen) darkModeBackground else Color.White)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In fullscreen the header and its spacers are left out, so the player gets the
                // whole column.
                if (isVideoFullscreen.not()) {
                    Spacer(modifier = Modifier.height(dist1x))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = distMD, end = distMD),
                    ) {
                        TrendsDetailHeader(card, false)
                    }
                    Spacer(modifier = Modifier.height(dist1x))
                }
                // Nothing is drawn here until both the video and its vmsId are non-null.
                state.video?.vmsId?.let { videoUrl ->
                    F100VideoPlayer(
                        modifier = Modifier.then(
                            if (isVideoFullscreen) {
                                // The player fills the whole column in fullscreen.
                                Modifier.fillMaxSize()
                            } else {
                                // Inline, the height follows from the width; for example, 360dp
                                // wide gives 360 / 1.778 ≈ 202.5dp tall.
                                Modifier.aspectRatio(ratio = VIDEO_ASPECT_RATIO)
                            }
                        ),
                        vmsID = videoUrl, onFullscreenClick = {
                            isVideoFullscreen = it
                        }
                    )
                }
            }
        }
    }

}

@Composable
fun VideoFrontScreenAutoplay(
    card: Card,
    model: VideoCardViewModel = viewModel(),
    showBlur: () -> Unit
) {
    val state by model.state.collectAsState()
    LaunchedEffect(true) { model.loadVideo(card.detailApi) }
    // showBlur is called directly in the composable body, not in an effect, so it runs again on
    // every recomposition.
    showBlur()
    TrendStreamFrontCardCoverRoundBox(state.dataState) {
        state.video?.vmsId?.let { videoUrl ->
            F100VideoPlayer(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = VIDEO_ASPECT_RATIO),
                vmsID = videoUrl
            )
        }
    }
}

@Composable
fun VideoFrontScreenCover(
    card: Card,
    model: VideoCardViewModel = viewModel(),
    showBlur: () -> Unit
) {
    val state by model.state.collectAsState()
    LaunchedEffect(true) { model.loadVideo(card.detailApi) }
    showBlur()
    TrendStreamFrontCardCoverRoundBox(state.dataState) {
        // The model is null until the video loads; the title doubles as the accessibility
        // description.
        AsyncImage(
            model = state.video?.videoThumbnail,
            contentDescription = state.video?.videoTitle,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = VIDEO_ASPECT_RATIO),
        )
        // The play icon is a fixed 100dp image with no click handler of its own.
        Image(
            painterResource(R.drawable.ic_play),
            contentDescription = "Play the video",
            modifier = Modifier.size(100.dp)
        )
    }
}

/**
 * A 16:9 landscape ratio shared by every player and thumbnail in these screens.
 */
private const val VIDEO_ASPECT_RATIO: Float = 16f / 9f
