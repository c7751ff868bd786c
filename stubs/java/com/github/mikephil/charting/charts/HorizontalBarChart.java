// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a bar chart with bars running sideways (x up the left side, values to the right).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) { this(context, null); }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererHorizontalBarChart(mViewPortHandler, getXAxis(), getTransformer(YAxis.AxisDependency.LEFT), this);
    }

    @Override
    public boolean isHorizontal() { return true; }
}
