/*
 * Immutable snapshot of one expert's detail data: profile, follow flag, comment feed and load
 * status, defaulting to newly constructed values and Loading.
 */
package de.pelreza.compose.components.experts.detail

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.model.experts.ExpertCommentFeed
import de.pelreza.model.experts.ExpertProfile

data class ExpertDetailState(
    val expertProfile: ExpertProfile = ExpertProfile(),
    val isExpertFollowed: Boolean = false,
    val expertCommentFeed: ExpertCommentFeed = ExpertCommentFeed(),
    val dataState: NetworkDataState = NetworkDataState.Loading,
)
