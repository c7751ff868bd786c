/*
 * Drawable shape that fills, in a fixed colour, a rectangle with its bottom-right corner cut
 * diagonally; onResize rebuilds the path and draw paints it.
 */
package de.pelreza.view.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape

class RectangleView(private val color: Int) : Shape() {

    private var path = Path()

    override fun onResize(width: Float, height: Float) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height)
        // With width 100 and height 40, the bottom edge ends at x 80 and the slant rises to (100,
        // 20).
        path.lineTo(width - 20, height)
        path.lineTo(width, height / 2)
        path.lineTo(width, 0f)
        path.close()
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        paint.color = color
        canvas.drawPath(path, paint)
    }

}
