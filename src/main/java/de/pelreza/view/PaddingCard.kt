/*
 * Builds an empty, zero-height card whose layout params match the layout manager of the list
 * holding it.
 */
package de.pelreza.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.pelreza.R
import de.pelreza.adapter.container.ContainerView

/**
 * Card with zero height - full span if grid
 */
class PaddingCard(context: Context) : ContainerView(context) {
    init {
        // Phone portrait gets plain FrameLayout params; every other case gets staggered-grid
        // params spanning all columns, so the card takes no single column slot.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && resources.getBoolean(R.bool.isTablet).not()) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        } else {
            layoutParams =
                StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                ).also { it.isFullSpan = true }
        }
    }
}
