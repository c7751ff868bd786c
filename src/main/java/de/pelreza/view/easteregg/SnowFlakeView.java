/*
 * Shows one snowflake that falls across the screen in an endless loop. init hides the view, reads
 * the display size, picks a random drawable and a random maximum size, and builds a chain of
 * TranslateAnimations between generated key points. Each animation's end listener starts the next
 * one. The last animation hides the view and schedules the whole chain again.
 * startFallingDownAnimation delays the first run by a random share of the duration, so flakes in a
 * group do not fall in step. stopFallingDownAnimation cancels the pending start and the running
 * animation.
 */
package de.pelreza.view.easteregg;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import de.pelreza.F100Application;
import de.pelreza.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SnowFlakeView extends ImageView {

    /**
     * Length of each segment between key points, and also the upper bound of the random start
     * delay.
     */
    private static final long DURATION = TimeUnit.SECONDS.toMillis(25);

    private int displayWidth;
    private int displayHeight;

    private Animation firstAnimation;

    public SnowFlakeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The view stays hidden until the delayed runnable begins the fall.
        setVisibility(View.GONE);
        DisplayMetrics displayMetrics = getDisplayMetrics();
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        setImageResource(generateRandomSnowResId());
        int maxWidthHeight = context.getResources().getDimensionPixelSize(R.dimen.pull_indicator_icon_size_initial);
        // Math.random is in [0,1), so the limit ranges from 0 up to just under the dimension; for
        // example 48 px with a random value of 0.5 gives 24.
        setMaxHeight((int)(Math.random() * maxWidthHeight));
        setMaxWidth((int)(Math.random() * maxWidthHeight));
        createAnimations();
    }

    private int generateRandomSnowResId() {
        int resId = R.drawable.snowflake_1;
        double random = Math.random();
        // Below 0.333 gives snowflake_3, and strictly between 0.333 and 0.666 gives snowflake_2.
        // Anything else, including 0.666 and above, keeps snowflake_1.
        if (random < 0.333) {
            resId = R.drawable.snowflake_3;
        } else if (random > 0.333 && random < 0.666) {
            resId = R.drawable.snowflake_2;
        }
        return resId;
    }

    private void createAnimations() {
        Animation prevAnimation = null;
        List<Point> keyPoints = generateKeyPoints();

        Iterator<Point> pointIterator = keyPoints.iterator();
        // Assumes at least one key point; generateKeyPoints returns two.
        Point startPoint = pointIterator.next();
        while (pointIterator.hasNext()) {
            Point endPoint = pointIterator.next();
            // The deltas are pixel offsets from the view's layout position.
            Animation anim =  new TranslateAnimation(
                    startPoint.x, endPoint.x,
                    startPoint.y, endPoint.y
            );
            anim.setDuration(DURATION);
            // On the first pass prevAnimation is null, so nothing is linked.
            linkAnimations(anim, prevAnimation);
            if (firstAnimation == null) {
                firstAnimation = anim;
            }
            startPoint = endPoint;
            prevAnimation = anim;
        }
        // With two key points there is only one animation, so it is both firstAnimation and the
        // one that restarts the loop.
        repeatAnimation(prevAnimation);
    }


    private Runnable fallingDownAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // The view becomes visible only now, so the flake is not seen at its resting spot
            // during the delay.
            setVisibility(View.VISIBLE);
            startAnimation(firstAnimation);
        }
    };

    public void startFallingDownAnimation() {
        // For example, a random value of 0.4 gives a delay of 10,000 ms.
        postDelayed(fallingDownAnimationRunnable, (long) (DURATION * Math.random()));
    }

    public void stopFallingDownAnimation() {
        removeCallbacks(fallingDownAnimationRunnable);
        clearAnimation();
    }

    private void repeatAnimation(Animation endAnimation) {
        endAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each restart draws a new random delay, and the loop continues until
                // stopFallingDownAnimation is called.
                setVisibility(View.GONE);
                startFallingDownAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void linkAnimations(final Animation currentAnimation, Animation previousAnimation) {
        if (currentAnimation != null && previousAnimation != null) {
            // setAnimationListener replaces any earlier listener on the animation.
            previousAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startAnimation(currentAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private List<Point> generateKeyPoints() {
        // The loop adds index 0 at y 0, then index 2 at y = 2 × displayHeight. With a height of
        // 1920 the flake falls from 0 to 3840 px, well past the bottom edge.
        final int numberOfPoints = 1;
        List<Point> generatedKeyPoints = new ArrayList<>(numberOfPoints);
        for (int i = 0; i < numberOfPoints; i++) {
            generatedKeyPoints.add(generateKeyPoint(i));
        }
        generatedKeyPoints.add(generateKeyPoint(numberOfPoints + 1));
        return generatedKeyPoints;
    }

    private Point generateKeyPoint(int idx) {
        // x is random across the display width, and y grows with the index in whole display
        // heights.
        return new Point(
                (int)(Math.random() * displayWidth),
                idx * (displayHeight / 1));
    }

    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        SnowFlakeView.initDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    private static Display initDisplay() {
        // Uses the application context, so the static helpers work without an Activity.
        WindowManager wm = (WindowManager) F100Application.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
}
