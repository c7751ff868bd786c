// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): grow-in animation phases.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Runs phaseX or phaseY from 0 to 1 over the given milliseconds, calling the listener each frame.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateX(int durationMillis) { run("phaseX", durationMillis); }
    public void animateY(int durationMillis) { run("phaseY", durationMillis); }

    private void run(String property, int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public float getPhaseX() { return phaseX; }
    public void setPhaseX(float phaseX) { this.phaseX = phaseX; }
    public float getPhaseY() { return phaseY; }
    public void setPhaseY(float phaseY) { this.phaseY = phaseY; }
}
