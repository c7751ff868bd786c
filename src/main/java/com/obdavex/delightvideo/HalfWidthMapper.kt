/*
 * Halves an Int with truncating integer division, so 7 maps to 3 and -7 maps to -3.
 */
package com.obdavex.delightvideo

internal object HalfWidthMapper : (Int) -> Int {
    override fun invoke(value: Int): Int = value / 2
}
