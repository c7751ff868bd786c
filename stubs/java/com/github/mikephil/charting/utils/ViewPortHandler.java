// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the content area of a chart inside its view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /**
     * MPAndroidChart's setChartDimens takes only width and height; offsets go through
     * restrainViewPort.
     */
    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
    }

    public RectF getContentRect() { return content; }
    public float offsetLeft() { return content.left; }
    public float offsetTop() { return content.top; }
    public float offsetRight() { return chartWidth - content.right; }
    public float offsetBottom() { return chartHeight - content.bottom; }
}
