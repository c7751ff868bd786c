// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a pie (or ring) chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.PieChartRenderer;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float holeRadius = 50f;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean usePercentValues = false;

    public PieChart(Context context) { this(context, null); }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public float getMaxAngle() { return maxAngle; }
    public void setMaxAngle(float angle) { maxAngle = Math.max(90f, Math.min(360f, angle)); }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public int getHoleColor() { return holeColor; }
    public void setHoleColor(int color) { holeColor = color; }
    public int getTransparentCircleColor() { return transparentCircleColor; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public int getTransparentCircleAlpha() { return transparentCircleAlpha; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    /** Percent of the radius. */
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    /** Percent of the radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return drawEntryLabels; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public int getEntryLabelColor() { return entryLabelColor; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public float getEntryLabelTextSize() { return entryLabelTextSize; }
    /**
     * Stored as given; MPAndroidChart converts this size from dp to pixels.
     */
    public void setEntryLabelTextSize(float dp) { entryLabelTextSize = dp; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    @Override
    protected void drawChart(Canvas canvas) {
        // The touch-point lookup stays the base one that returns null, so taps highlight no slice
        // and dragging never rotates the pie, unlike MPAndroidChart.
        mRenderer.drawData(canvas);
        // Highlighted slices and the centre text are never drawn here, though MPAndroidChart draws
        // both.
        mRenderer.drawValues(canvas);
    }

    /** One legend row per slice. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            labels.add(e.getLabel());
            colors.add(set.getColor(i));
        }
    }
}
