// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a horizontal line at a fixed axis value.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private float lineWidth = Utils.convertDpToPixel(2f);
    private int lineColor = 0xFFED5B5B;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) { this(limit, ""); }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    /** In pixels; the setter takes dp. */
    public float getLineWidth() { return lineWidth; }
    /**
     * MPAndroidChart clamps the width to 0.2–12 dp before converting it, but this stub converts
     * any value.
     */
    public void setLineWidth(float dp) { lineWidth = Utils.convertDpToPixel(dp); }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; }
    public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
