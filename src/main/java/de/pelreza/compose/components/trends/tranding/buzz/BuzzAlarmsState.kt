/*
 * Snapshot of the buzz alarms shown for one card: the fetched list, the network phase (Loading by
 * default) and the selected alarm.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.buzz.alarms.Alarm

data class BuzzAlarmsState(
    val alarmsModelList: List<Alarm> = emptyList<Alarm>(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
    val alarmSelected : Alarm? = null
)
