// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the base chart view: data, legend, highlighting, marker and touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected DataRenderer mRenderer;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight[] mIndicesToHighlight;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ValueFormatter defaultValueFormatter = new ValueFormatter();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private final GestureDetector gestureDetector;

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    boolean same = h != null && mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0]);
                    highlightValue(same ? null : h, true);
                }
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // No zoom follows; MPAndroidChart's bar and line charts zoom in on a double tap
                // when double-tap zoom is enabled.
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, vx, vy);
                return true;
            }
        });
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Recomputes what depends on the data (axis ranges). */
    public void notifyDataSetChanged() {}

    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public ValueFormatter getDefaultValueFormatter() { return defaultValueFormatter; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }
    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public float getExtraLeftOffset() { return extraLeft; }
    public void setExtraLeftOffset(float dp) { extraLeft = Utils.convertDpToPixel(dp); }
    public float getExtraTopOffset() { return extraTop; }
    public void setExtraTopOffset(float dp) { extraTop = Utils.convertDpToPixel(dp); }
    public float getExtraRightOffset() { return extraRight; }
    public void setExtraRightOffset(float dp) { extraRight = Utils.convertDpToPixel(dp); }
    public float getExtraBottomOffset() { return extraBottom; }
    public void setExtraBottomOffset(float dp) { extraBottom = Utils.convertDpToPixel(dp); }

    /** The value nearest to a touch point, or null; charts that can be touched override this. */
    public Highlight getHighlightByTouchPoint(float x, float y) { return null; }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null || mData == null ? null : mData.getEntryForHighlight(highlight);
        mIndicesToHighlight = e == null ? null : new Highlight[]{highlight};
        if (callListener && selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlight);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps, double taps, long presses and flings are handled; drags and pinches neither
        // move nor zoom the chart as they do in MPAndroidChart's bar and line charts.
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        if (gestureListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        gestureDetector.onTouchEvent(event);
        if (gestureListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The end always reports SINGLE_TAP, even after a fling or long press; MPAndroidChart
            // passes the gesture actually made.
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        }
        return true;
    }

    protected float legendHeight() {
        return legend.isEnabled() ? legend.getTextSize() * 2f : 0f;
    }

    /** Content offsets left, top, right, bottom in pixels, before the extra offsets. */
    protected float[] computeOffsets() {
        float pad = Utils.convertDpToPixel(8f);
        return new float[]{pad, pad, pad, pad + legendHeight()};
    }

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mLabelPaint.setColor(noDataTextColor);
            mLabelPaint.setTextSize(Utils.convertDpToPixel(12f));
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            return;
        }
        float[] o = computeOffsets();
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), Math.max(0, o[0] + extraLeft),
                Math.max(0, o[1] + extraTop), Math.max(0, o[2] + extraRight), Math.max(0, o[3] + extraBottom));
        drawChart(canvas);
        // The description is never drawn; MPAndroidChart draws its text at the bottom right when
        // enabled.
        drawLegend(canvas);
        if (marker != null && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                if (e == null) continue;
                marker.refreshContent(e, h);
                marker.draw(canvas, h.getDrawX(), h.getDrawY());
            }
        }
    }

    /** Labels and colours the legend shows: one per data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<?> set = mData.set(i);
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        mLabelPaint.setTextSize(legend.getTextSize());
        mLabelPaint.setTypeface(legend.getTypeface());
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        float box = legend.getTextSize() * 0.8f;
        float width = 0;
        for (String label : labels) width += box * 1.5f + mLabelPaint.measureText(label == null ? "" : label) + legend.getXEntrySpace();
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - width) / 2f; break;
            case RIGHT: x = getWidth() - width; break;
            default: x = legend.getXOffset();
        }
        // The legend always runs in one row along the bottom; its vertical alignment, orientation
        // and wrapping are ignored, unlike MPAndroidChart.
        float y = getHeight() - legend.getTextSize() * 0.6f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            mLabelPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - box, x + box, y, mLabelPaint);
            x += box * 1.5f;
            mLabelPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, mLabelPaint);
            x += mLabelPaint.measureText(label) + legend.getXEntrySpace();
        }
    }
}
