/*
 * Holds one expert's profile with its watchlist entries, parsed by Gson; all parameters have
 * defaults, so absent keys keep them.
 */
package de.pelreza.model.experts

import com.google.gson.annotations.SerializedName

data class ExpertProfile(
  @SerializedName(value = "_ET") val et: Int = 0,
  @SerializedName(value = "PROFILE_INFO") val profileInfo: ProfileInfo = ProfileInfo(),
  @SerializedName(value = "WATCHLIST_INFO_LIST") val watchlistInfoList: List<WatchlistInfo> = listOf(),
)
