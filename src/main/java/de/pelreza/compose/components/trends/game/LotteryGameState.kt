/*
 * Four states telling the screen which lottery dialog to show, or none at all.
 */
package de.pelreza.compose.components.trends.game

sealed class LotteryGameState {
    object ShowReadyToPlayDialog : LotteryGameState()
    object ShowLoseDialog : LotteryGameState()
    object ShowWinDialog : LotteryGameState()
    object DoNotShowDialog : LotteryGameState()
}
