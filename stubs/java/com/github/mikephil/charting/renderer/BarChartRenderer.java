// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws bars from zero to each value, and their value texts.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The pixel rectangle of a bar, from 0 to the animated value. */
    protected RectF barRect(Entry e) {
        BarData data = mChart.getBarData();
        // Always the left-axis transformer here; MPAndroidChart picks each data set's transformer
        // by its axis dependency, so sets tied to the right axis are placed as if on the left.
        Transformer t = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        float[] a = t.pixelFor(e.getX() - half, 0f);
        float[] b = t.pixelFor(e.getX() + half, e.getY() * mAnimator.getPhaseY());
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Each entry is one plain bar here; MPAndroidChart also draws stacked segments, bar
        // shadows and borders.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.set(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(barRect(set.getEntryForIndex(j)), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        BarData data = mChart.getBarData();
        boolean horizontal = mChart.isHorizontal();
        float gap = Utils.convertDpToPixel(4f);
        mValuePaint.setTypeface(data.getValueTypeface());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.set(i);
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mChart.getDefaultValueFormatter();
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                RectF r = barRect(e);
                boolean negative = e.getY() < 0;
                mValuePaint.setColor(set.getValueTextColor(j));
                String text = formatter.getFormattedValue(e.getY());
                if (horizontal) {
                    mValuePaint.setTextAlign(negative ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(text, negative ? r.left - gap : r.right + gap, r.centerY() + set.getValueTextSize() / 3f, mValuePaint);
                } else {
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, r.centerX(), negative ? r.bottom + gap + set.getValueTextSize() : r.top - gap, mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        BarData data = mChart.getBarData();
        for (Highlight h : highlights) {
            Entry e = data.getEntryForHighlight(h);
            if (e == null) continue;
            DataSet<?> set = data.set(h.getDataSetIndex());
            RectF r = barRect(e);
            mHighlightPaint.setColor(set.getHighLightColor());
            // Fixed at 120 here; MPAndroidChart takes the set's highlight alpha, whose default is
            // 120.
            mHighlightPaint.setAlpha(120);
            canvas.drawRect(r, mHighlightPaint);
            h.setDraw(mChart.isHorizontal() ? r.right : r.centerX(), mChart.isHorizontal() ? r.centerY() : r.top);
        }
    }
}
