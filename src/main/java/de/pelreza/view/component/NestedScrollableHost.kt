package de.pelreza.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a scrolling child inside a ViewPager2 page so that the child, not the pager, gets the
 * drags it can scroll.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            parent?.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE && abs(e.x - downX) > touchSlop
            && getChildAt(0)?.canScrollHorizontally(if (e.x < downX) 1 else -1) != true) {
            // A sideways drag the child can't scroll (a finger moving left scrolls it towards its end) is taken from
            // the child, which would block the pager too, and left to the pager.
            parent?.requestDisallowInterceptTouchEvent(false)
            return true
        }
        return super.onInterceptTouchEvent(e)
    }
}
