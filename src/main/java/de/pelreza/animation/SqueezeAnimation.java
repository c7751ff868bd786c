/*
 * Flips a view in two phases: it shrinks the view to half scale and turns it edge-on about the Y
 * axis, then reports the midpoint, swings the view back in from the opposite side and restores
 * full scale, then reports the end. Phase one's listener builds and starts phase two, and phase
 * two's listener delivers the final callback. Both callbacks go through the view's post queue, and
 * the listener may be null.
 */
package de.pelreza.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SqueezeAnimation {

    private final View target;
    private final SqueezeListener listener;

    public SqueezeAnimation(View target, SqueezeListener listener) {
        this.target = target;
        this.listener = listener;
    }

    public void startAnimation() {
        // Scale factor for the squeeze: 0.5 halves width and height.
        final float halfSize = 0.5f;

        // With a single value, ObjectAnimator animates from the property's current value to this
        // target.
        final ObjectAnimator openSqueezeAnimationScaleX = ObjectAnimator.ofFloat(
                target, "scaleX",
                halfSize);

        final ObjectAnimator openSqueezeAnimationScaleY = ObjectAnimator.ofFloat(
                target, "scaleY",
                halfSize);

        // Ending at 90 degrees leaves the view edge-on, so it is not visible when phase one stops.
        final ObjectAnimator openSqueezeAnimationRotationY = ObjectAnimator.ofFloat(
                target, "rotationY",
                90f
        );

        AnimatorSet squeezeAnimationSet = new AnimatorSet();
        squeezeAnimationSet.playTogether(openSqueezeAnimationScaleX, openSqueezeAnimationScaleY);

        AnimatorSet rotationAnimationSet = new AnimatorSet();
        // The set's duration is applied to every child animation, so each step takes 180 ms and
        // the phase takes about 360 ms.
        rotationAnimationSet.setDuration(180);
        // Order matters: shrink first, then rotate away.
        rotationAnimationSet.playSequentially(squeezeAnimationSet, openSqueezeAnimationRotationY);

        rotationAnimationSet.addListener(new InvertAnimationListener());
        rotationAnimationSet.start();
    }

    /**
     * Starts phase two when phase one ends; the other callbacks do nothing.
     */
    private final class InvertAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Posting runs the midpoint callback and phase two after this end callback has
            // returned.
            target.post(new Runnable() {
                @Override
                public void run() {

                    if (listener != null) {
                        // Fired while the view is edge-on, so content changed here appears only as
                        // the view turns back in.
                        listener.onHalfAnimation();
                    }

                    final ObjectAnimator closeSqueezeAnimationScaleX = ObjectAnimator.ofFloat(
                            target, "scaleX",
                            1f);

                    final ObjectAnimator closeSqueezeAnimationScaleY = ObjectAnimator.ofFloat(
                            target, "scaleY",
                            1f);

                    // Starts at -90 instead of 90 so the view enters from the opposite edge and
                    // finishes facing front at 0.
                    final ObjectAnimator closeSqueezeAnimationRotationY = ObjectAnimator.ofFloat(
                            target, "rotationY",
                            -90f, 0f
                    );

                    AnimatorSet squeezeAnimationSet = new AnimatorSet();
                    squeezeAnimationSet.playTogether(closeSqueezeAnimationScaleX,
                            closeSqueezeAnimationScaleY);

                    AnimatorSet rotationAnimationSet = new AnimatorSet();
                    rotationAnimationSet.setDuration(180);
                    // Mirror of phase one: rotate in first, then grow back to full size.
                    rotationAnimationSet.playSequentially(closeSqueezeAnimationRotationY,
                            squeezeAnimationSet);
                    rotationAnimationSet.addListener(new AnimationEndListener());
                    rotationAnimationSet.start();
                }
            });
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Reports completion after phase two ends.
     */
    private final class AnimationEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            target.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            });
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Callbacks for the flip's midpoint and end, both run from the view's post queue.
     */
    public interface SqueezeListener {
        void onHalfAnimation();

        void onAnimationEnd();
    }
}
