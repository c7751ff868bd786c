/*
 * Gson-mapped response wrapping a list of Alarm entries with a timestamp and card id.
 */
package de.pelreza.models.webapi.model.v1.buzz.alarms

import com.google.gson.annotations.SerializedName

data class BuzzAlarmsModel(
    @SerializedName("alarms") val alarms: List<Alarm> = emptyList(),
    @SerializedName("timestamp") val timestamp: Int = 0,
    @SerializedName("cardId") val cardId: Int = 0
)
