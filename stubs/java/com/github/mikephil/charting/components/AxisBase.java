// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): axis range, labels and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean centerAxisLabels = false;
    private boolean drawLimitLinesBehindData = false;
    private Float customMinimum = null;
    private Float customMaximum = null;
    private ValueFormatter valueFormatter = null;
    private final ValueFormatter defaultFormatter = new ValueFormatter();
    private final List<LimitLine> limitLines = new ArrayList<>();
    /**
     * Grid lines default to light gray in this stub, while MPAndroidChart's axes start with a
     * Color.GRAY grid.
     */
    private int gridColor = Color.LTGRAY;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public int getGridColor() { return gridColor; }

    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { setLabelCount(count, false); }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isCenterAxisLabels() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMinimum(float min) {
        customMinimum = min;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() { customMinimum = null; }
    public void resetAxisMaximum() { customMaximum = null; }

    public ValueFormatter getValueFormatter() { return valueFormatter == null ? defaultFormatter : valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }
    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }

    /** Sets the axis range from the data range, unless a fixed minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = customMinimum != null ? customMinimum : dataMin;
        mAxisMaximum = customMaximum != null ? customMaximum : dataMax;
        if (mAxisMaximum == mAxisMinimum) {
            mAxisMaximum += 1f;
            mAxisMinimum -= 1f;
        }
    }

    /** The values at which labels stand: labelCount of them, rounded to the granularity unless forced. */
    public float[] computeLabelValues() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = max - min;
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + i * range / (labelCount - 1);
            }
            return values;
        }
        double step = range / (labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        step = Math.ceil(step / magnitude) * magnitude;
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-6 && values.size() < 50; v += step) {
            values.add((float) (centerAxisLabels ? v + step / 2 : v));
        }
        if (centerAxisLabels && !values.isEmpty() && values.get(values.size() - 1) > max) {
            values.remove(values.size() - 1);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
