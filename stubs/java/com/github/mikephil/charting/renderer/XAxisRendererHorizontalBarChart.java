// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws the x axis labels of a horizontal bar chart on its left side.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    protected final BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        preparePaint();
        // Always left of the content here; MPAndroidChart puts them right of it for TOP.
        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
        RectF c = mViewPortHandler.getContentRect();
        for (float v : mXAxis.computeLabelValues()) {
            float y = mTrans.pixelFor(v, 0f)[1] + mXAxis.getTextSize() / 3f;
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), c.left - mXAxis.getXOffset(), y, mAxisLabelPaint);
        }
    }
}
