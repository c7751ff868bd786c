/*
 * Immutable push-topic screen state; it starts as Loading with no topics until topics arrive.
 */
package de.pelreza.compose.components.push

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.utils.cleverpush.PushTopic

data class PushSettingState(
    val dataState: NetworkDataState = NetworkDataState.Loading,
    val topics: Set<PushTopic> = emptySet()
)
