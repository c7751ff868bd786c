// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): charts with an x axis and two y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    private float[] customOffsets;
    private boolean pinchZoom, drawGridBackground, doubleTapToZoom = true, scaleEnabled = true, highlightPerDrag = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { this(context, null); }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, mLeftTransformer);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { if (renderer != null) mXAxisRenderer = renderer; }
    public void resetViewPortOffsets() { customOffsets = null; }

    /** Fixed content offsets in pixels; the chart no longer computes them. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /**
     * Pinch zoom, scaling, grid background and double-tap zoom are only stored here and nothing
     * reads them, while MPAndroidChart acts on each.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    public boolean isHorizontal() { return false; }

    /** Half the x space an entry takes beyond its x (bars are wider than points). */
    protected float xPadding() { return 0f; }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        float pad = xPadding();
        xAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float[] range = yRange();
        axisLeft.calculate(range[0], range[1]);
        axisRight.calculate(range[0], range[1]);
    }

    /** The y range the bars or lines need: the data's, widened to include 0 for bars. */
    protected float[] yRange() { return new float[]{mData.getYMin(), mData.getYMax()}; }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        mLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : axis.computeLabelValues()) width = Math.max(width, mLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return width + axis.getXOffset() * 2;
    }

    @Override
    protected float[] computeOffsets() {
        if (customOffsets != null) return customOffsets.clone();
        float[] o = super.computeOffsets();
        float xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() + xAxis.getYOffset() * 2 : 0f;
        if (isHorizontal()) {
            o[0] += xLabels == 0f ? 0f : mXAxisRenderer.maxLabelWidth(mLabelPaint) + xAxis.getXOffset();
        } else {
            o[0] += labelWidth(axisLeft);
            o[2] += labelWidth(axisRight);
            o[3] += xLabels;
        }
        return o;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        notifyDataSetChanged();
        mLeftTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), isHorizontal());
        mRightTransformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisRight.getAxisMinimum(), axisRight.getAxisMaximum(), isHorizontal());
        int save = canvas.save();
        // Only y axis grid, zero and limit lines are drawn; MPAndroidChart also draws x axis grid
        // lines and the axis lines themselves when enabled.
        drawAxisLines(canvas, axisLeft, mLeftTransformer, true);
        drawAxisLines(canvas, axisRight, mRightTransformer, true);
        RectF c = mViewPortHandler.getContentRect();
        canvas.clipRect(isHorizontal() ? c.left : c.left - 1, c.top - 1, c.right + 1, c.bottom + 1);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawAxisLines(canvas, axisLeft, mLeftTransformer, false);
        drawAxisLines(canvas, axisRight, mRightTransformer, false);
        mRenderer.drawValues(canvas);
        drawYLabels(canvas, axisLeft, mLeftTransformer);
        drawYLabels(canvas, axisRight, mRightTransformer);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) mXAxisRenderer.renderAxisLabels(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
    }

    /** Grid, zero line and limit lines of one y axis; behind = the ones drawn before the data. */
    private void drawAxisLines(Canvas canvas, YAxis axis, Transformer t, boolean behind) {
        RectF c = mViewPortHandler.getContentRect();
        if (behind && axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
            linePaint.setPathEffect(null);
            linePaint.setColor(axis.getGridColor());
            linePaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            for (float v : axis.computeLabelValues()) line(canvas, t, v, c);
        }
        if (behind && axis.isEnabled() && axis.isDrawZeroLineEnabled()) {
            linePaint.setPathEffect(null);
            linePaint.setColor(axis.getZeroLineColor());
            linePaint.setStrokeWidth(axis.getZeroLineWidth());
            line(canvas, t, 0f, c);
        }
        if (axis.isDrawLimitLinesBehindDataEnabled() == behind) {
            for (LimitLine l : axis.getLimitLines()) {
                linePaint.setPathEffect(l.getDashPathEffect());
                linePaint.setColor(l.getLineColor());
                linePaint.setStrokeWidth(l.getLineWidth());
                line(canvas, t, l.getLimit(), c);
            }
        }
    }

    private void line(Canvas canvas, Transformer t, float value, RectF c) {
        float[] p = t.pixelFor(xAxis.getAxisMinimum(), value);
        if (isHorizontal()) canvas.drawLine(p[0], c.top, p[0], c.bottom, linePaint);
        else canvas.drawLine(c.left, p[1], c.right, p[1], linePaint);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer t) {
        // Horizontal charts get no y labels here; MPAndroidChart draws them along the top and
        // bottom.
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || isHorizontal()) return;
        RectF c = mViewPortHandler.getContentRect();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setTypeface(axis.getTypeface());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? (outside ? c.left - axis.getXOffset() : c.left + axis.getXOffset())
                : (outside ? c.right + axis.getXOffset() : c.right - axis.getXOffset());
        for (float v : axis.computeLabelValues()) {
            float y = t.pixelFor(xAxis.getAxisMinimum(), v)[1] + axis.getTextSize() / 3f;
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, y, mLabelPaint);
        }
    }

    /** The entry drawn nearest to the touch along the x direction, over all data sets. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.set(i);
            for (Entry e : set.getValues()) {
                // Every set is mapped through the left axis, even one on the right axis, which
                // MPAndroidChart maps through that axis's own transformer.
                float[] p = mLeftTransformer.pixelFor(e.getX(), e.getY());
                float distance = Math.abs(isHorizontal() ? p[1] - y : p[0] - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                    best.setDraw(p[0], p[1]);
                }
            }
        }
        return best;
    }
}
