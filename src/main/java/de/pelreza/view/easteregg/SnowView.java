/*
 * A RelativeLayout that switches a snowfall of 110 SnowFlakeView children on and off. Each
 * switch-on builds a new list of flakes, adds them as children and starts their delayed loops.
 * Each switch-off stops every flake's pending start and animation and removes it.
 */
package de.pelreza.view.easteregg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SnowView extends RelativeLayout {

    private List<SnowFlakeView> snowFlakes;
    private boolean letItSnow = false;

    public SnowView(Context context) {
        super(context);
    }

    public SnowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleSnowAnimation() {
        // The flag flips before acting, so successive calls alternate between start and stop.
        letItSnow = !letItSnow;
        if (letItSnow) {
            initSnow();
            addSnowFlakes();
        } else {
            // The flag starts false, so the first call always switches on and creates the list
            // before any removal.
            removeSnowFlakes();
        }
    }

    private void initSnow() {
        snowFlakes = createSnowFlakes();
    }

    private List<SnowFlakeView> createSnowFlakes() {
        List<SnowFlakeView> flakes = new ArrayList<>();
        Context context = getContext();
        // A null context yields an empty list, so no snow appears.
        if (context != null) {
            final int numberOfFlakes = 110;
            for (int i = 0; i < numberOfFlakes; i++) {
                flakes.add(new SnowFlakeView(context));
            }
        }
        return flakes;
    }

    private void removeSnowFlakes() {
        for (SnowFlakeView flake : snowFlakes) {
            flake.stopFallingDownAnimation();
            removeView(flake);
        }
    }

    private void addSnowFlakes() {
        for (SnowFlakeView flake : snowFlakes) {
            addView(flake);
            flake.startFallingDownAnimation();
        }
    }

}
