package de.pelreza.compose.components.experts.find

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.experts.ExpertsListItem

/**
 * Represents the complete UI state of the experts list
 */
data class ExpertsListState(
    val experts: List<ExpertsListItem> = emptyList(),
    val followedExperts: List<ExpertsListItem> = emptyList(),
    val dataState: NetworkDataState = NetworkDataState.Loading
)
