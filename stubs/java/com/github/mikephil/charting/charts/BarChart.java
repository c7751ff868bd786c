// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, drawValueAboveBar = true, fitBars, highlightFullBar;

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarData getBarData() { return mData; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public boolean isDrawValueAboveBarEnabled() { return drawValueAboveBar; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public boolean isHighlightFullBarEnabled() { return highlightFullBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    /** Puts the bars of all sets side by side per x, see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this returns; MPAndroidChart throws a RuntimeException.
        if (mData == null) return;
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() { return mData == null ? 0f : mData.getBarWidth() / 2f; }

    @Override
    protected float[] yRange() {
        float[] r = super.yRange();
        return new float[]{Math.min(0f, r[0]), Math.max(0f, r[1])};
    }
}
