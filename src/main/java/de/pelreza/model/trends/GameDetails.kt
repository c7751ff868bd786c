/*
 * Gson-mapped game settings: a game type string, a waiting time and a count of winning
 * possibilities.
 */
package de.pelreza.model.trends

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameDetails (
    @SerializedName("gameType") val gameType: String = "",
    @SerializedName("waitingTime") val waitingTime: Int = 0,
    @SerializedName("winningPossibilities") val winningPossibilities: Int = 0
) : Serializable
