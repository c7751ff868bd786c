// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): maps values to pixels in the content area (x up the side for horizontal bar charts).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler handler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;
    private boolean horizontal;

    public Transformer(ViewPortHandler handler) {
        this.handler = handler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax, boolean horizontal) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0f ? 1f : yMax - yMin;
        this.horizontal = horizontal;
    }

    public float[] pixelFor(float x, float y) {
        RectF c = handler.getContentRect();
        float fx = (x - xMin) / xRange;
        float fy = (y - yMin) / yRange;
        return horizontal
                ? new float[]{c.left + fy * c.width(), c.bottom - fx * c.height()}
                : new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }
}
