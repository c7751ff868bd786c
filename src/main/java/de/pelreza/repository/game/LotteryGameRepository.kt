/*
 * Plays a lottery game against the games API and keeps the latest result for each game type in
 * shared preferences. playGame sends the Firebase installation id and the CleverPush subscription
 * id. It then saves either the coupon data from the response or a record without a coupon, stamped
 * with the current time. On construction, a background coroutine re-checks a stored XMAS_LOTTERY
 * coupon and tracks the check in Tealium. It deletes the stored game when the server reports the
 * coupon as invalid.
 */
package de.pelreza.repository.game

import com.cleverpush.CleverPush

import de.pelreza.F100Application
import de.pelreza.model.game.LotteryGame
import de.pelreza.model.game.PlayLotteryRequest
import de.pelreza.model.game.PlayLotteryResponse
import de.pelreza.model.game.ValidateCouponRequest
import de.pelreza.model.trends.GameDetails
import de.pelreza.net.service.api.json.v1.GamesService
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.firebaseInstallationId

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LotteryGameRepository(
    private val context: F100Application,
    private val lotteryGameApi: GamesService,
) {

    /**
     * IO-dispatcher scope owned by this repository; nothing here cancels it, so a launched
     * validation keeps running after the constructor returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs on every construction; the check is only launched here, so the stored game may still be
     * unvalidated when the first playGame call arrives.
     */
    init {
        validateStoredGameStatus("XMAS_LOTTERY")
    }

    /**
     * Returns null without calling the API when the details, the game type or the installation id
     * is missing. Otherwise it always saves and returns a game, even after a failed request.
     */
    suspend fun playGame(gameDetails: GameDetails?): LotteryGame? {
        if (gameDetails == null) return null
        val gameType = gameDetails.gameType ?: return null
        // The stored game serves only as the base for copy on success; the failure branches build
        // a fresh LotteryGame instead.
        val game = LotteryGameSharedPrefs.get(context, gameType) ?: LotteryGame(gameType)
        val firebaseInstallationId = firebaseInstallationId() ?: return null
        val cleverpushSubscriptionId = CleverPush.getInstance(context).getSubscriptionId(context)
        val response = lotteryGameApi.playLotteryGame(gameType, PlayLotteryRequest(firebaseInstallationId, cleverpushSubscriptionId))
        // A failed HTTP response is still saved as a played game with null coupon fields and the
        // current date, so a later read records that an attempt was made.
        if (!response.isSuccessful) {
            val newGame = LotteryGame(gameType, null, null, null, Date(), gameDetails.winningPossibilities, gameDetails.waitingTime)
            LotteryGameSharedPrefs.save(context, newGame)
            return newGame
        }
        val body: PlayLotteryResponse? = response.body()
        // A successful response with no body is handled exactly like a failed one.
        if (body == null) {
            val newGame = LotteryGame(gameType, null, null, null, Date(), gameDetails.winningPossibilities, gameDetails.waitingTime)
            LotteryGameSharedPrefs.save(context, newGame)
            return newGame
        }
        val codeCoupon = body.codeCoupon
        val validFrom = body.validFrom
        val validTo = body.validTo
        // Keeps the coupon code and validity window from the response, together with the current
        // date and the winning possibilities and waiting time from the details.
        val newGame = game.copy(
            gameType,
            codeCoupon,
            validFrom,
            validTo,
            Date(),
            gameDetails.winningPossibilities,
            gameDetails.waitingTime
        )
        LotteryGameSharedPrefs.save(context, newGame)
        return newGame
    }

    /**
     * Does nothing unless a stored game exists and hasWon() is true. An unsuccessful response or a
     * null body leaves the stored game in place; only an explicit false deletes it and tracks the
     * failure event.
     */
    private fun validateStoredGameStatus(gameType: String) {
        scope.launch {
            val currentGame = LotteryGameSharedPrefs.get(context, gameType) ?: return@launch
            if (!currentGame.hasWon()) return@launch
            val firebaseInstallationId = firebaseInstallationId() ?: return@launch
            val cleverpushSubscriptionId = CleverPush.getInstance(context).getSubscriptionId(context)

            // This event is tracked before the request, so it fires even when the validation call
            // then fails.
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventPageElementCreative(firebaseInstallationId)
                .eventPageElementName(TealiumEventAction.API_CODE_VALIDATION_CALLED)
                .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                .track()

            val response = lotteryGameApi.validateCoupon(
                gameType,
                ValidateCouponRequest(currentGame.codeCoupon, firebaseInstallationId, cleverpushSubscriptionId)
            )
            if (!response.isSuccessful) return@launch
            val valid: Boolean? = response.body()
            if (valid != null && !valid) {
                LotteryGameSharedPrefs.delete(context, gameType)
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventPageElementCreative(firebaseInstallationId)
                    .eventPageElementName(TealiumEventAction.API_CODE_VALIDATION_FAILED)
                    .eventCategory(TealiumEventCategory.LOTTERY_GAME)
                    .track()
            }
        }
    }
}
