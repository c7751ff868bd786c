/*
 * Colors the status bar area of a window; from API level 35 it paints the decor view and pads it
 * below the status bar, and below that level it sets the window's status bar color.
 */
package de.pelreza.utils

import android.graphics.Insets
import android.os.Build
import android.view.Window
import android.view.WindowInsets

fun Window.setStatusBarInsetsAndColor(color: Int) {
  // From API 35 the color is applied to the decor view behind the status bar instead of through
  // the window's statusBarColor.
  if (Build.VERSION.SDK_INT >= 35) {
    decorView.setOnApplyWindowInsetsListener { view, insets ->
      val sysBarInset = insets.getInsets(WindowInsets.Type.statusBars())
      view.setBackgroundColor(color)
      // Top padding equal to the status bar height pushes content below it, so the colored strip
      // shows behind the bar.
      view.setPadding(0, sysBarInset.top, 0, 0)

      // Insets are returned unconsumed so child views still receive them.
      insets
    }
  } else {
    @Suppress("DEPRECATION")
    statusBarColor = color
  }
}
