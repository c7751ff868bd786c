// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): dp conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
