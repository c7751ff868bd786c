/*
 * Reads a view's background color, returning 0 for any background that is not a plain
 * ColorDrawable, including a null one.
 */
package de.pelreza.utils

import android.graphics.drawable.ColorDrawable
import android.view.View

fun View.getBackgroundColor(): Int {
  return background.let {
    when (it) {
      is ColorDrawable -> it.color
      else -> 0
    }
  }
}
