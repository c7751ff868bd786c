/*
 * Holds a lottery game's state and works out whether it can be played. A game that was never
 * played is open, and a held coupon blocks it. Otherwise waitingSeconds must have passed since
 * lastPlayedDate.
 */
package de.pelreza.model.game

import java.util.Calendar
import java.util.Date

data class LotteryGame(
    val gameType: String? = null,
    val codeCoupon: String? = null,
    val couponValidFrom: Date? = null,
    val couponValidTo: Date? = null,
    val lastPlayedDate: Date? = null,
    val winningPossibilities: Int = 0,
    val waitingSeconds: Int = 0,
) {

    fun isCouponExpired(): Boolean = couponValidTo?.before(Date()) ?: false

    fun canBePlayed(): Boolean = when {
        lastPlayedDate == null -> true
        hasWon() -> false
        else -> {
            val calendar = Calendar.getInstance()
            calendar.time = lastPlayedDate
            calendar.add(Calendar.SECOND, waitingSeconds)
            // For example, a game played at 10:00:00 with waitingSeconds 60 becomes playable only
            // after 10:01:00.
            calendar.time.before(Date())
        }
    }

    fun hasWon(): Boolean = codeCoupon != null

    enum class GameType {
        XMAS_LOTTERY
    }

}
