/*
 * Snapshot of the buzz items shown for one card: the fetched list, the network phase (Loading by
 * default) and the selected item.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.trends.trending.buzz.BuzzModelItem

data class BuzzState(
    val buzzModelList: List<BuzzModelItem> = emptyList<BuzzModelItem>(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
    val buzzModelSelected : BuzzModelItem? = null
)
