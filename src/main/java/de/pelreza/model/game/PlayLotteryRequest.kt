/*
 * A Gson request body carrying two installation IDs, each null by default.
 */
package de.pelreza.model.game

import com.google.gson.annotations.SerializedName

data class PlayLotteryRequest(
    @SerializedName("firebaseInstallationID") val firebaseInstallationID: String? = null,
    @SerializedName("cleverpushID") val cleverpushID: String? = null,
)
