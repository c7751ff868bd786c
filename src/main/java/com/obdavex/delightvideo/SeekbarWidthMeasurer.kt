/*
 * Stores the laid-out element's pixel width in seekbarWidth, which the seek handlers divide by to
 * turn an x offset into a playback time.
 */
package com.obdavex.delightvideo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SeekbarWidthMeasurer(
    private val seekbarWidth: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setSeekbarWidth(seekbarWidth, coordinates.size.width)
    }
}
