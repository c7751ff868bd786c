/*
 * Scales the whole view through scaleX and scaleY by the accumulated pinch factor, clamped to 1
 * through 4. Each touch event goes to the gesture detector first, and reaches the default handling
 * only when no pinch is in progress.
 */
package de.pelreza.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image of the gallery that zooms with a pinch (between 1x and 4x).
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor accumulates across gestures. For example, scale 2.5 with factor 2 gives
            // 5, which is clamped to 4.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return scaleDetector.isInProgress || super.onTouchEvent(event)
    }
}
