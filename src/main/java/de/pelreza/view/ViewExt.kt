package de.pelreza.view

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Makes the view react to taps up to this many dp outside its bounds (through its parent).
 */
fun View.increaseHitArea(dp: Float) {
    val parent = parent as? View ?: return
    parent.post {
        val extra = (dp * resources.displayMetrics.density).toInt()
        val area = Rect()
        getHitRect(area)
        area.inset(-extra, -extra)
        parent.touchDelegate = TouchDelegate(area, this)
    }
}

/**
 * Whether some part of the view is shown on the screen.
 */
val View.isVisibleOnScreen: Boolean
    get() = isShown && getGlobalVisibleRect(Rect())
