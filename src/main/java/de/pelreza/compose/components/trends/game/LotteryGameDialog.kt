/*
 * Shows a lottery game popup whose content follows the game state published by
 * LotteryGameViewModel. LotteryGameDialog collects that state, asks the view model once to load
 * the current game status, and maps each state to a background, a shared header and a body. User
 * actions go back to the view model as play or userCanceledDialog calls, which change the state
 * and so the screen. The ready, win and lose screens, the play tap and the header close tap also
 * send Tealium analytics events tagged with the Firebase installation id. The body and header
 * composables only lay out strings and buttons and pass taps to callbacks from the dialog.
 */
package de.pelreza.compose.components.trends.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.firebase.installations.FirebaseInstallations

import de.pelreza.compose.components.LotteryGameButton
import de.pelreza.compose.components.TrendsLotterySubTitle
import de.pelreza.compose.components.TrendsLotteryTitle
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.white
import de.pelreza.model.trends.GameDetails
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

@Composable
fun LotteryGameDialog(details: GameDetails? = null) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the game
    // state survives recomposition of this dialog.
    val viewModel: LotteryGameViewModel = viewModel()
    // collectAsState without an initial value works on a StateFlow, so the dialog recomposes on
    // every new state the view model emits.
    val viewModelState = viewModel.lotteryGameViewModelState.collectAsState()

    // Keyed on Unit, the load runs only once, when the dialog first enters composition, using the
    // game type from details at that moment, or null when details is null.
    LaunchedEffect(Unit) {
        viewModel.loadCurrentGameStatus(details?.gameType)
    }
    // In the DoNotShowDialog state nothing at all is composed, so closing the game means moving
    // the state there rather than hiding the Dialog.
    if (viewModelState.value.gameDialogState != LotteryGameState.DoNotShowDialog) {
        // A back press or a tap outside the card closes through userCanceledDialog directly,
        // without the tracking event the header close button sends.
        Dialog(onDismissRequest = { viewModel.userCanceledDialog() }) {
            // The fixed 530dp height bounds the card, which gives the weighted spacers in the body
            // columns a limit to fill up to.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(530.dp), contentAlignment = Alignment.Center) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dist2x),
                    shape = RoundedCornerShape(3.dp)
                ) {
                    // Both when blocks below read the same state value, so background and body
                    // always match within one composition.
                    val gameDialogState = viewModelState.value.gameDialogState
                    // Box stacks its children in order, so the background chosen here is drawn
                    // first and the Column further down is painted on top of it.
                    Box(
                        modifier = Modifier.background(white),
                        contentAlignment = Alignment.TopStart
                    ) {
                        when (gameDialogState) {
                            is LotteryGameState.ShowReadyToPlayDialog -> {
                                // Each when branch is its own composition group, so this
                                // Unit-keyed effect runs once each time the ready state is
                                // entered, not on every recomposition. The installation id arrives
                                // asynchronously, and the event is tracked only if that lookup
                                // succeeds.
                                LaunchedEffect(Unit) { FirebaseInstallations.getInstance().id.addOnSuccessListener {
                                    TealiumDataLayer
                                        .buildEvent(InteractionMode.NON_INTERACTIVE)
                                        .eventPageElementCreative(it)
                                        .eventPageElementName(TealiumEventAction.SEE_GAME_BANNER)
                                        .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                                        .track()
                                } }
                                // The 90dp top padding equals the header height set in
                                // LotteryGameDialogHeader, so the picture starts just below the
                                // blue header instead of under it.
                                Image(
                                    painter = painterResource(id = de.pelreza.R.drawable.lottery_background_play_santa_claus),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(top = 90.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            is LotteryGameState.ShowWinDialog -> {
                                // Fires once when the win state is entered; switching from the
                                // ready branch to this one leaves the earlier effect and starts
                                // this one.
                                LaunchedEffect(Unit) { FirebaseInstallations.getInstance().id.addOnSuccessListener {
                                    TealiumDataLayer
                                        .buildEvent(InteractionMode.NON_INTERACTIVE)
                                        .eventPageElementCreative(it)
                                        .eventPageElementName(TealiumEventAction.SEEN_WIN)
                                        .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                                        .track()
                                } }
                                LotteryDialogBackground(win = true)
                            }
                            is LotteryGameState.ShowLoseDialog -> {
                                // Same once-per-entry tracking as the win branch, with the lose
                                // event name instead.
                                LaunchedEffect(Unit) { FirebaseInstallations.getInstance().id.addOnSuccessListener {
                                    TealiumDataLayer
                                        .buildEvent(InteractionMode.NON_INTERACTIVE)
                                        .eventPageElementCreative(it)
                                        .eventPageElementName(TealiumEventAction.SEEN_LOSE)
                                        .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                                        .track()
                                } }
                                LotteryDialogBackground(win = false)
                            }
                            else -> Unit
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The header gets the state so it can decide whether to show its close
                            // icon.
                            LotteryGameDialogHeader(
                                viewModelState.value.gameDialogState,
                                onClickCloseButton = {
                                    FirebaseInstallations.getInstance().id.addOnSuccessListener {
                                        // Tracking is asynchronous and userCanceledDialog below
                                        // runs immediately, so the dialog may already be gone when
                                        // this event is sent.
                                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                            .eventPageElementCreative(it)
                                            .eventPageElementName(TealiumEventAction.CLICK_CLOSE_BUTTON)
                                            .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                                            .track()
                                    }
                                    viewModel.userCanceledDialog()
                                })
                            when (viewModelState.value.gameDialogState) {
                                is LotteryGameState.ShowReadyToPlayDialog -> PlayBody {
                                    // The play tap is tracked like the close tap, before the view
                                    // model is asked to play with the same details given to the
                                    // dialog.
                                    FirebaseInstallations.getInstance().id.addOnSuccessListener {
                                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                                            .eventPageElementCreative(it)
                                            .eventPageElementName(TealiumEventAction.CLICK_PLAY_BUTTON)
                                            .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                                            .track()
                                    }
                                    viewModel.play(details)
                                }
                                is LotteryGameState.ShowWinDialog -> WinBody {
                                    // The win and lose buttons only close the dialog and send no
                                    // tracking event of their own.
                                    viewModel.userCanceledDialog()
                                }
                                is LotteryGameState.ShowLoseDialog -> LoseBody {
                                    viewModel.userCanceledDialog()
                                }
                                // Nothing to show here; in practice this branch is not reached
                                // because the whole dialog is left out of composition in this
                                // state.
                                LotteryGameState.DoNotShowDialog -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fills its parent with a tinted layer and a large centered word, one color and string pair for a
 * win and another for a loss.
 */
@Composable
fun LotteryDialogBackground(win: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (win) Color(0x33E4F3E5) else Color(0x33FF9F7C)),
        contentAlignment = Alignment.TopStart
    ) {
        val textToDisplay =
            if (win) stringResource(id = de.pelreza.R.string.lottery_dialog_background_win)
            else stringResource(id = de.pelreza.R.string.lottery_dialog_background_lose)
        // With an 80sp font but a 48sp line height, lines of a wrapped word sit 48sp apart and so
        // overlap, giving a dense watermark look behind the body.
        Text(
            text = textToDisplay,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = if (win) Color(0x3350872B) else Color(0x33C53702),
                fontSize = 80.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 48.sp
            )
        )
    }
}

/**
 * The lose body shows title, subtitle and shared information text, with a centered button that
 * runs the caller's close action.
 */
@Composable
private fun LoseBody(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dist2x, vertical = dist2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TrendsLotteryTitle(text = stringResource(id = de.pelreza.R.string.lottery_dialog_lose_title))
        SpacerSM()
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_lose_subtitle_1))
        // The weighted spacer takes whatever height the column has left, pushing the information
        // text and button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_information_subtitle))
        SpacerSM()
        LotteryGameButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(de.pelreza.R.string.close_button_lottery),
            onClick = onClick
        )

    }
}

/**
 * The play body shows title, two subtitles and a centered play button whose tap is handled by the
 * caller.
 */
@Composable
private fun PlayBody(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dist2x, vertical = dist2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TrendsLotteryTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_play_title))
        SpacerSM()
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_play_subtitle_1))
        SpacerSM()
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_play_subtitle_2))
        // Pushes the play button to the bottom of the available height, as in the other bodies.
        Spacer(modifier = Modifier.weight(1f))
        LotteryGameButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(de.pelreza.R.string.play_button_lottery),
            onClick = onClick
        )
    }
}

/**
 * The win body mirrors the lose body with win strings and a different button label.
 */
@Composable
private fun WinBody(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dist2x, vertical = dist2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TrendsLotteryTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_win_title))
        SpacerSM()
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_win_subtitle_1))
        // Takes the leftover height so the information text and button sit at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        TrendsLotterySubTitle(text = stringResource(de.pelreza.R.string.lottery_dialog_information_subtitle))
        SpacerSM()
        LotteryGameButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(de.pelreza.R.string.win_button_lottery),
            onClick = onClick
        )
    }
}

/**
 * Draws the 90dp blue band with the logo at its start and, only before playing, a close icon in
 * its top end corner.
 */
@Composable
fun LotteryGameDialogHeader(gameDialogState: LotteryGameState, onClickCloseButton: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp), color = blueRegular
    ) {
        Image(
            painter = painterResource(id = de.pelreza.R.drawable.logo),
            contentDescription = "Pelreza icon",
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        )
        // The close icon is offered only in the ready state; on the win and lose screens the body
        // button is the way out.
        if (gameDialogState == LotteryGameState.ShowReadyToPlayDialog) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(), contentAlignment = Alignment.Center
            ) {
                // The icon comes from another library's resources; the Box fills the header width
                // so TopEnd places it in the upper right corner.
                Image(
                    painter = painterResource(id = com.cleverpush.R.drawable.ic_close),
                    contentDescription = "Close Button",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onClickCloseButton)
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}
