package com.obdavex.delightvideo

import androidx.compose.runtime.MutableState

// Read and write the seek bar's shared state (the pressed offset and the measured width) for the
// gesture handlers.

internal fun getDragStartOffset(state: MutableState<Float>): Float = state.value

internal fun setDragStartOffset(state: MutableState<Float>, value: Float) {
    state.value = value
}

internal fun getSeekbarWidth(state: MutableState<Int>): Int = state.value

internal fun setSeekbarWidth(state: MutableState<Int>, value: Int) {
    state.value = value
}
