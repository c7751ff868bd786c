/*
 * Holds a video card's shown video and its load status; a fresh state has no video and is Loading.
 */
package de.pelreza.compose.components.trends.tranding.video

import de.pelreza.compose.components.NetworkDataState
import de.pelreza.models.webapi.model.v1.automated_video.AutomatedVideoListWrapperModel

data class VideoCardViewModelState(
  val video: AutomatedVideoListWrapperModel.Video? = null,
  val dataState: NetworkDataState = NetworkDataState.Loading,
)
