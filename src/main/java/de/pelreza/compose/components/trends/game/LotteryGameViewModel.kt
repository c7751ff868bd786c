/*
 * Drives the lottery dialog from one state flow: callers load a stored game by type, play a game
 * through the repository, or dismiss the dialog. Each step replaces the flow's value with a copy
 * holding the chosen dialog state and game. Stored games come from shared preferences, while a
 * play runs in viewModelScope, so its result lands later.
 */
package de.pelreza.compose.components.trends.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.pelreza.F100Application
import de.pelreza.model.game.LotteryGame
import de.pelreza.model.trends.GameDetails
import de.pelreza.repository.game.LotteryGameRepository
import de.pelreza.repository.game.LotteryGameSharedPrefs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LotteryGameViewModel(private val context: F100Application, private val lotteryGameRepository: LotteryGameRepository) :
    ViewModel() {
    /**
     * Private mutable flow; the public getter returns this same instance typed as read-only
     * StateFlow.
     */
    private val _lotteryGameViewModelState = MutableStateFlow(LotteryGameViewModelState())

    val lotteryGameViewModelState: StateFlow<LotteryGameViewModelState>
        get() = _lotteryGameViewModelState

    fun loadCurrentGameStatus(gameType: String?) {

        // A null type hides the dialog but keeps any earlier lotteryGame, since copy leaves
        // unnamed fields as they were.
        if (gameType == null) {
            _lotteryGameViewModelState.value = _lotteryGameViewModelState.value.copy(
                gameDialogState = LotteryGameState.DoNotShowDialog,
            )
            return
        }

        val game = LotteryGameSharedPrefs[context, gameType]

        // A stored game that can no longer be played suppresses the dialog
        _lotteryGameViewModelState.value = _lotteryGameViewModelState.value.copy(
            gameDialogState = if (game == null || game.canBePlayed()) {
                // A missing stored game also counts as playable, so the ready dialog shows.
                LotteryGameState.ShowReadyToPlayDialog
            } else {
                LotteryGameState.DoNotShowDialog
            },
            lotteryGame = game,
        )

    }

    fun play(gameDetails: GameDetails?) {
        viewModelScope.launch {
            // Without details no repository call is made, and the null result is treated as a
            // loss.
            val game: LotteryGame? =
                if (gameDetails == null) {
                    null
                } else {
                    lotteryGameRepository.playGame(gameDetails)
                }

            // The win dialog needs a returned game whose hasWon() is true; lotteryGame is
            // overwritten even when the result is null.
            _lotteryGameViewModelState.value = _lotteryGameViewModelState.value.copy(
                gameDialogState =
                if (game == null) {
                    LotteryGameState.ShowLoseDialog
                } else {
                    if (game.hasWon()) {
                        LotteryGameState.ShowWinDialog
                    } else {
                        LotteryGameState.ShowLoseDialog
                    }
                },
                lotteryGame = game,
            )
        }
    }

    /**
     * Only the dialog state changes; lotteryGame stays as it was.
     */
    fun userCanceledDialog() {
        _lotteryGameViewModelState.value = _lotteryGameViewModelState.value.copy(
            gameDialogState = LotteryGameState.DoNotShowDialog
        )
    }

    /**
     * Deletes only the XMAS_LOTTERY entry, then reloads that type so the state follows storage
     * again.
     */
    fun deleteCurrentGameStatus() {
        LotteryGameSharedPrefs.delete(context, "XMAS_LOTTERY")
        loadCurrentGameStatus("XMAS_LOTTERY")
    }
}
