package de.pelreza.view

import android.view.View

fun View.setVisible(
    isVisible: Boolean,
    fadeAnimated: Boolean = false,
    animationStartDelay: Long = 0L,
    fadeDuration: Long = 300L
) {
    // Visibility switches immediately, before any fade starts.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
    if (fadeAnimated) {
        val alphaTarget = if (isVisible) 1f else 0f
        // Start alpha is the opposite of the target, so every animated call runs a full fade.
        alpha = if (!isVisible) 1f else 0f
        animate()
            .alpha(alphaTarget)
            .setStartDelay(animationStartDelay)
            .setDuration(fadeDuration)
            .start()
    }
}
