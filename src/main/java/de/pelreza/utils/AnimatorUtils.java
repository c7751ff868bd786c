/*
 * Android view animation helpers. squeezeIcon spins an icon half a turn while it shrinks and
 * regrows. expand and collapse use a frame-by-frame Animation that rewrites the view's layout
 * height and calls requestLayout. dfpExpand and dfpCollapse use a ValueAnimator that eases the
 * layout height between two given pixel values. Every variant takes its duration from integer
 * resources and can report completion through AnimationEndListener.
 */
package de.pelreza.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import de.pelreza.F100Application;
import de.pelreza.R;

public class AnimatorUtils {

    public
    static void squeezeIcon(Context context, View view, int viewId) {
        if (view != null) {
            View imageView = ViewUtils.findViewById(view, viewId);
            if (imageView != null) {
                squeezeIcon(context, imageView);
            }
        }
    }

    public
    static void squeezeIcon(Context context, View view) {
        // The rotation takes the full default duration. Each scale plays twice at the
        // half-rotation duration, so the icon shrinks and grows back while it turns 180 degrees.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        rotate.setDuration(context.getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f);
        scaleX.setDuration(context.getResources().getInteger(R.integer.ANIM_HALF_ITEM_ROTATION));
        // A repeat count of 1 with REVERSE plays 1 to 0.5 and then 0.5 back to 1, so the view ends
        // at full size.
        scaleX.setRepeatCount(1);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f);
        scaleY.setDuration(context.getResources().getInteger(R.integer.ANIM_HALF_ITEM_ROTATION));
        scaleY.setRepeatCount(1);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators start together. Rotation is not reset, so the view stays turned by
        // 180 degrees afterwards.
        animatorSet.play(rotate).with(scaleX).with(scaleY);

        animatorSet.start();
    }

    public
    static void expand(
            final View view
    ) {
        // A target of 0 makes the overload measure the view's natural height.
        expand(view, 0, null);

    }

    public
    static void expand(final View view, int targetHeight, final AnimationEndListener listener) {
        if (view != null) {
            if (targetHeight <= 0) {
                // Measures at exactly the parent's width when the parent is a View that has a
                // width, so wrapped content gets its real height. Otherwise the width is left
                // unspecified.
                int parentWidth = (view.getParent() instanceof View) ? ((View) view.getParent()).getWidth() : 0;
                view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, parentWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            final int targetHeightFinal = (targetHeight <= 0) ? view.getMeasuredHeight() : targetHeight;
            // Height is zeroed before the view is made visible, so the first frame does not show
            // it at full size.
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // With a target of 300, time 0.5 gives 150. At time 1 the height becomes
                    // WRAP_CONTENT rather than 300, so later content changes still resize the
                    // view.
                    int newHeight = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeightFinal * interpolatedTime);
                    view.getLayoutParams().height = newHeight;
                    view.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    // Tells the animation framework that the view's bounds change on every frame.
                    return true;
                }
            };
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd(view);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            a.setDuration(view.getContext().getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));
            view.startAnimation(a);
        }
    }

    public
    static void collapse(final View view) {
        collapse(view, null);
    }

    public
    static void collapse(final View view, final AnimationEndListener listener) {

        if (view != null) {
            // Comes from the last measure pass, so a view that was never measured collapses from
            // 0.
            final int initialHeight = view.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        // At the final frame the view is set to GONE instead of being given height
                        // 0.
                        view.setVisibility(View.GONE);
                    } else {
                        // With an initial height of 200, time 0.25 gives 200 - 50 = 150.
                        view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        view.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(view.getContext().getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd(view);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(a);
        }
    }

    public
    static void dfpExpand(final View view, int start, int end, final AnimationEndListener listener) {
        Log.d("F100Dfp", "Expanding from " + start + " to " + end);
        ValueAnimator expand = ValueAnimator.ofInt(start, end);
        // Each frame writes the animated value into the layout params and sets them again, which
        // triggers a new layout.
        expand.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        });
        expand.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after a cancel, so the listener runs in
                // that case too.
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        expand.setInterpolator(new AccelerateDecelerateInterpolator());
        // The duration comes from the application's resources rather than the view's context.
        expand.setDuration(F100Application.getInstance().getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));

        // Height is set to 0 and the view made visible before starting. The first update frame
        // then replaces 0 with the start value.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        expand.start();
    }

    public
    static void dfpCollapse(final View view, int start, int end, final AnimationEndListener listener) {
        Log.d("F100Dfp", "Collapsing from " + start + " to " + end);
        ValueAnimator collapse = ValueAnimator.ofInt(start, end);
        collapse.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        });
        collapse.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is set to GONE before the listener runs, so the callback sees the final
                // state.
                view.setVisibility(View.GONE);
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        collapse.setInterpolator(new AccelerateDecelerateInterpolator());
        collapse.setDuration(F100Application.getInstance().getResources().getInteger(R.integer.ANIM_DURATION_DEFAULT));

        collapse.start();
    }

    public
    interface AnimationEndListener {
        void onAnimationEnd(View view);
    }
}
