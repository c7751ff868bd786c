package de.pelreza.view.container

import android.content.Context
import android.util.AttributeSet

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Coordinator layout that can sit inside another scrolling parent.
 */
class NestedScrollCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
