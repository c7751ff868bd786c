/*
 * Snapshot of the trends screen: the stream model and its network state, defaulting to loading.
 */
package de.pelreza.compose.components.trends

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.TrendsStreamModel

data class TrendsStreamState(
    var trendsStreamModel: TrendsStreamModel = TrendsStreamModel(listOf()),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
