package de.pelreza.view

import android.view.View

fun View.setVisible(
    isVisible: Boolean,
    fadeAnimated: Boolean = false,
    animationStartDelay: Long = 0L,
    fadeDuration: Long = 300L
) {
    // Showing switches visibility immediately, before any fade starts; an animated hide goes GONE when its fade ends.
    if (isVisible || !fadeAnimated) this.visibility = if (isVisible) View.VISIBLE else View.GONE
    if (fadeAnimated) {
        val alphaTarget = if (isVisible) 1f else 0f
        // Start alpha is the opposite of the target, so every animated call runs a full fade.
        alpha = if (!isVisible) 1f else 0f
        animate()
            .alpha(alphaTarget)
            .setStartDelay(animationStartDelay)
            .setDuration(fadeDuration)
            .withEndAction { if (!isVisible) this.visibility = View.GONE }
            .start()
    } else {
        animate().cancel()
        alpha = 1f
    }
}
