// Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served here): a fluent builder over real
// ObjectAnimators. animate/andAnimate start a group of views animated together, thenAnimate one that runs
// after the groups before it; duration, delay, interpolator and repeat apply to the current group.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    public interface Start { void onStart(); }

    public interface Stop { void onStop(); }

    private static final class Group {
        final List<View> views = new ArrayList<>();
        final List<ValueAnimator> animators = new ArrayList<>();
        boolean sequential;
        long duration = 3000;
        long delay;
        int repeatCount;
        Interpolator interpolator;
    }

    private final List<Group> groups = new ArrayList<>();
    private Start startListener;
    private Stop stopListener;
    private boolean waitForHeight;
    private AnimatorSet running;

    private ViewAnimator() {}

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator().addGroup(false, views);
    }

    public ViewAnimator andAnimate(View... views) { return addGroup(false, views); }
    public ViewAnimator thenAnimate(View... views) { return addGroup(true, views); }

    private ViewAnimator addGroup(boolean sequential, View... views) {
        Group group = new Group();
        group.sequential = sequential;
        for (View v : views) group.views.add(v);
        groups.add(group);
        return this;
    }

    private Group current() { return groups.get(groups.size() - 1); }

    private ViewAnimator property(String name, float... values) {
        for (View v : current().views) current().animators.add(ObjectAnimator.ofFloat(v, name, values));
        return this;
    }

    public ViewAnimator alpha(float... values) { return property("alpha", values); }
    public ViewAnimator rotation(float... values) { return property("rotation", values); }
    public ViewAnimator translationX(float... values) { return property("translationX", values); }
    public ViewAnimator translationY(float... values) { return property("translationY", values); }
    public ViewAnimator scale(float... values) { return property("scaleX", values).property("scaleY", values); }
    public ViewAnimator fadeIn() { return alpha(0f, 0.25f, 0.5f, 0.75f, 1f); }
    public ViewAnimator fadeOut() { return alpha(1f, 0.75f, 0.5f, 0.25f, 0f); }

    /** Grows in while turning: from small, transparent and turned to full size, opaque and straight. */
    public ViewAnimator newsPaper() {
        return alpha(0f, 1f).scale(0.1f, 0.5f, 1f).rotation(1080f, 720f, 360f, 0f);
    }

    /** Animates the layout height in pixels. */
    public ViewAnimator height(float... values) {
        for (View v : current().views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(a -> {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                if (lp == null) return;
                lp.height = (int) (float) (Float) a.getAnimatedValue();
                v.setLayoutParams(lp);
            });
            current().animators.add(animator);
        }
        return this;
    }

    public ViewAnimator backgroundColor(int... colors) {
        for (View v : current().views) {
            ValueAnimator animator = ObjectAnimator.ofArgb(v, "backgroundColor", colors);
            current().animators.add(animator);
        }
        return this;
    }

    public ViewAnimator duration(long millis) {
        current().duration = millis;
        return this;
    }

    public ViewAnimator startDelay(long millis) {
        current().delay = millis;
        return this;
    }

    public ViewAnimator repeatCount(int count) {
        current().repeatCount = count;
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        current().interpolator = interpolator;
        return this;
    }

    public ViewAnimator accelerate() { return interpolator(new AccelerateInterpolator()); }
    public ViewAnimator decelerate() { return interpolator(new DecelerateInterpolator()); }

    /** Starts only once the first view has been laid out. */
    public ViewAnimator waitForHeight() {
        waitForHeight = true;
        return this;
    }

    public ViewAnimator onStart(Start listener) {
        startListener = listener;
        return this;
    }

    public ViewAnimator onStop(Stop listener) {
        stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        View first = groups.get(0).views.isEmpty() ? null : groups.get(0).views.get(0);
        if (waitForHeight && first != null && first.getHeight() == 0) {
            // Posting delays the start by one pass of the first view's message queue and then runs
            // whatever its height is; the library instead waits for that view's pre-draw.
            first.post(this::run);
        } else {
            run();
        }
        return this;
    }

    private void run() {
        AnimatorSet whole = new AnimatorSet();
        List<Animator> stages = new ArrayList<>();
        List<Animator> together = new ArrayList<>();
        for (Group group : groups) {
            if (group.sequential && !together.isEmpty()) {
                AnimatorSet stage = new AnimatorSet();
                stage.playTogether(together);
                stages.add(stage);
                together = new ArrayList<>();
            }
            for (ValueAnimator animator : group.animators) {
                animator.setDuration(group.duration);
                animator.setStartDelay(group.delay);
                animator.setRepeatCount(group.repeatCount);
                if (group.interpolator != null) animator.setInterpolator(group.interpolator);
                together.add(animator);
            }
        }
        AnimatorSet last = new AnimatorSet();
        last.playTogether(together);
        stages.add(last);
        whole.playSequentially(stages);
        whole.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        running = whole;
        whole.start();
    }

    public void cancel() {
        if (running != null) running.cancel();
    }
}
