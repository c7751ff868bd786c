// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws pie slices (a ring when the hole is on) and their value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    private final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        return total == 0f ? 1f : total;
    }

    private float radius() {
        RectF c = mViewPortHandler.getContentRect();
        return Math.min(c.width(), mChart.getMaxAngle() <= 180f ? c.height() * 2 : c.height()) / 2f;
    }

    private float centerY() {
        RectF c = mViewPortHandler.getContentRect();
        return mChart.getMaxAngle() <= 180f ? c.top + radius() : c.centerY();
    }

    @Override
    public void drawData(Canvas canvas) {
        PieDataSet set = mChart.getData().getDataSetByIndex(0);
        RectF c = mViewPortHandler.getContentRect();
        float r = radius();
        float cy = centerY();
        // The hole is left unpainted here; MPAndroidChart fills it with the hole colour and draws
        // the centre text.
        float hole = mChart.isDrawHoleEnabled() ? r * mChart.getHoleRadius() / 100f : 0f;
        float ringMid = (r + hole) / 2f;
        RectF oval = new RectF(c.centerX() - ringMid, cy - ringMid, c.centerX() + ringMid, cy + ringMid);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(r - hole);
        float sum = total(set);
        float angle = mChart.getRotationAngle();
        float sweepAll = mChart.getMaxAngle() * mAnimator.getPhaseY();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * sweepAll;
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), false, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        PieDataSet set = mChart.getData().getDataSetByIndex(0);
        if (!set.isDrawValuesEnabled()) return;
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mChart.getDefaultValueFormatter();
        RectF c = mViewPortHandler.getContentRect();
        float r = radius();
        float hole = mChart.isDrawHoleEnabled() ? r * mChart.getHoleRadius() / 100f : 0f;
        float textRadius = (r + hole) / 2f;
        float sum = total(set);
        float angle = mChart.getRotationAngle();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(set.getValueTextSize());
        // Only values are drawn here; MPAndroidChart also draws each slice's entry label when
        // entry labels are on, the default.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            float sweep = Math.abs(value) / sum * mChart.getMaxAngle();
            double mid = Math.toRadians(angle + sweep / 2f);
            float shown = mChart.isUsePercentValuesEnabled() ? Math.abs(value) / sum * 100f : value;
            mValuePaint.setColor(set.getValueTextColor(i));
            canvas.drawText(formatter.getFormattedValue(shown), c.centerX() + (float) Math.cos(mid) * textRadius,
                    centerY() + (float) Math.sin(mid) * textRadius + set.getValueTextSize() / 3f, mValuePaint);
            angle += sweep;
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {}
}
