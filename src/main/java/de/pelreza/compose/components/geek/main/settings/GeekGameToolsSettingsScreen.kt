/*
 * Shows a scrollable debug screen for a lottery game with a playable-card switch, a delete action
 * and a read-only list of the loaded game's fields. A Hilt-provided LotteryGameViewModel is asked
 * once for the "XMAS_LOTTERY" status. Its state flow feeds the field list, so the screen
 * recomposes each time the model emits new state.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.trends.game.LotteryGameViewModel
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.resources.Configuration

@Composable
fun GeekGameToolsSettingsScreen() {
    val model: LotteryGameViewModel = hiltViewModel()
    val state by model.lotteryGameViewModelState.collectAsState()
    // Whether the switch is enabled is read from Configuration.isDfpEnabled() once and remembered,
    // so a later change to that flag is not seen while the screen stays in composition.
    val enableSwitch = remember { mutableStateOf(Configuration.isDfpEnabled()) }
    // Keyed on Unit, the load runs once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadCurrentGameStatus("XMAS_LOTTERY")
    }
    Column(
        Modifier.verticalScroll(rememberScrollState())
    ) {
        // The checked value is read straight from Configuration on each recomposition instead of
        // being held in Compose state.
        GeekSwitchTextItem(
            title = "Mark Card in stream as Playable",
            checked = Configuration.isPlayableCardEnabled(),
            enabled = enableSwitch.value,
            onCheckedChange = { Configuration.setPlayableCardEnabled(it) }
        )
        Divider()
        GeekTextItem(
            title = "Delete Game Status",
            subtitle = "Tap to delete current game status"
        ) {
            // This asks the model to delete the status; the fields below change only when its
            // state flow emits.
            model.deleteCurrentGameStatus()
        }
        SpacerSM()
        GeekTextSectionHeader(title = "Current Game Status")
        // While lotteryGame is null, each subtitle's string template renders the literal text
        // "null".
        GeekTextItem(title = "gameType", subtitle = "${state.lotteryGame?.gameType}")
        Divider()
        GeekTextItem(title = "codeCoupon", subtitle = "${state.lotteryGame?.codeCoupon}")
        Divider()
        GeekTextItem(title = "validFrom", subtitle = "${state.lotteryGame?.couponValidFrom}")
        Divider()
        GeekTextItem(title = "validTo", subtitle = "${state.lotteryGame?.couponValidTo}")
        Divider()
        GeekTextItem(title = "lastPlayedDate", subtitle = "${state.lotteryGame?.lastPlayedDate}")
        Divider()
        GeekTextItem(
            title = "winningPossibilities",
            subtitle = "${state.lotteryGame?.winningPossibilities}"
        )
        Divider()
        GeekTextItem(title = "waitingTime", subtitle = "${state.lotteryGame?.waitingSeconds}")
    }
}
