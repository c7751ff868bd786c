/*
 * Immutable screen state: the dialog to show and the last loaded or played game.
 */
package de.pelreza.compose.components.trends.game

import de.pelreza.model.game.LotteryGame

data class LotteryGameViewModelState(
    val gameDialogState: LotteryGameState = LotteryGameState.DoNotShowDialog,
    val lotteryGame: LotteryGame? = null,
)
