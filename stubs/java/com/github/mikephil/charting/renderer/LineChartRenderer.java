// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws each data set as a line through its points.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    private final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /**
     * Always the left axis here; MPAndroidChart uses each set's own axis dependency.
     */
    private Transformer transformer() { return mChart.getTransformer(YAxis.AxisDependency.LEFT); }

    /** How many points of a set the x animation has reached. */
    private int visible(LineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getData();
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            int count = visible(set);
            for (int i = 0; i < count; i++) {
                float[] p = transformer().pixelFor(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    float[] p = transformer().pixelFor(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY());
                    // Circles take the line colour and a fixed 3 dp radius here; MPAndroidChart
                    // uses the set's circle colours and circle radius.
                    canvas.drawCircle(p[0], p[1], Utils.convertDpToPixel(3f), mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        LineData data = mChart.getData();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mChart.getDefaultValueFormatter();
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < visible(set); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = transformer().pixelFor(e.getX(), e.getY());
                mValuePaint.setColor(set.getValueTextColor(i));
                // The 5 dp lift is fixed here; MPAndroidChart derives the offset from the set's
                // circle radius.
                canvas.drawText(formatter.getFormattedValue(e.getY()), p[0], p[1] - Utils.convertDpToPixel(5f), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        LineData data = mChart.getData();
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : highlights) {
            Entry e = data.getEntryForHighlight(h);
            if (e == null) continue;
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            float[] p = transformer().pixelFor(e.getX(), e.getY());
            h.setDraw(p[0], p[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            // Drawn every time here; MPAndroidChart draws the vertical line only when the set's
            // vertical highlight indicator is enabled.
            canvas.drawLine(p[0], c.top, p[0], c.bottom, mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, p[1], c.right, p[1], mHighlightPaint);
        }
    }
}
