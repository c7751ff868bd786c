package de.pelreza.utils

import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half the given spacing around each grid item, so that neighbours are one spacing apart.
 */
class GridSpacingDecorator(@DimenRes private val spacingResId: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = view.resources.getDimensionPixelSize(spacingResId) / 2
        outRect.set(half, half, half, half)
    }
}
