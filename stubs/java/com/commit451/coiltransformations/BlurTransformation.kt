// Stand-in for coil-transformations' BlurTransformation (com.commit451.coiltransformations, not served here):
// a Coil transformation that blurs the image with a box blur of the given radius in pixels.
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(
    @Suppress("unused") private val context: Context,
    private val radius: Int = 10
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val horizontal = IntArray(pixels.size)
        for (y in 0 until height) boxLine(pixels, horizontal, y * width, 1, width)
        for (x in 0 until width) boxLine(horizontal, pixels, x, width, height)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    /** Averages each pixel of one row or column with its neighbours within the radius. */
    private fun boxLine(src: IntArray, dst: IntArray, start: Int, step: Int, count: Int) {
        for (i in 0 until count) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (k in maxOf(0, i - radius)..minOf(count - 1, i + radius)) {
                val p = src[start + k * step]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
            }
            dst[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
}
