/*
 * Hides or shows the status and navigation bars together, using WindowInsetsController on Android
 * R and later and the older systemUiVisibility flags before that.
 */
package de.pelreza.activity

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

fun Activity.setSystemUIVisibility(hide: Boolean) {
    // On R and later, hidden bars reappear temporarily when the user swipes from an edge.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        val insetsController = window.insetsController!!

        val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()

        // Hide or show both the status bar and the navigation bar
        if(hide)
            insetsController.hide(bars)
        else
            insetsController.show(bars)

        // Configure the behavior of the hidden system bars
        insetsController
                .systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    } else {
        // Immersive sticky gives the older equivalent of swipe-to-reveal; showing clears every
        // flag.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if(hide){ View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
