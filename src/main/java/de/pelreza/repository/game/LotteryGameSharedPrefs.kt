/*
 * Stores LotteryGame objects as Gson JSON strings in a private shared-preferences file, with one
 * entry per game type key. save writes under lotteryGame.gameType, so saving another game of the
 * same type overwrites the earlier one; get and delete use that same key.
 */
package de.pelreza.repository.game

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import de.pelreza.model.game.LotteryGame

object LotteryGameSharedPrefs {
    private val gson = Gson()

    /**
     * Returns null when nothing is stored under the key; the operator modifier lets callers write
     * LotteryGameSharedPrefs[context, type].
     */
    operator fun get(context: Context, gameType: String): LotteryGame? {
        val jsonString = getSharedPreferences(context).getString(gameType, null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, LotteryGame::class.java)
        } else {
            null
        }
    }
    fun delete(context: Context, gameType: String) {
        getSharedPreferences(context).edit().remove(gameType).apply()
    }

    fun save(context: Context, lotteryGame: LotteryGame) {
        getSharedPreferences(context).edit().putString(lotteryGame.gameType, gson.toJson(lotteryGame)).apply()
    }

    /**
     * The file name is the fixed literal "javaClass", so every call opens the same preferences
     * file whatever context is passed.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences("javaClass", Context.MODE_PRIVATE)
}
