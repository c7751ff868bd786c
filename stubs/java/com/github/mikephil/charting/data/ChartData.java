// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the data sets a chart draws.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    private Typeface valueTypeface;

    protected ChartData(List<? extends T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    /** The data set at index as the DataSet every set type is. */
    public DataSet<?> set(int index) { return (DataSet<?>) mDataSets.get(index); }

    /**
     * This is empty in the stub, whereas MPAndroidChart recalculates its cached minimum and
     * maximum here; this stub finds them afresh on each getXMin, getXMax, getYMin or getYMax call.
     */
    public void notifyDataChanged() {}

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < mDataSets.size(); i++) count += set(i).getEntryCount();
        return count;
    }

    public void setValueTextSize(float dp) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueTextSize(dp);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (int i = 0; i < mDataSets.size(); i++) set(i).setValueFormatter(formatter);
    }

    public Typeface getValueTypeface() { return valueTypeface; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }

    /** The entry of the highlighted data set at the highlighted x, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null || highlight.getDataSetIndex() >= mDataSets.size()) return null;
        for (Entry e : set(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX()) return e;
        }
        return null;
    }

    public float getXMin() { return extreme(true, true); }
    public float getXMax() { return extreme(true, false); }
    public float getYMin() { return extreme(false, true); }
    public float getYMax() { return extreme(false, false); }

    private float extreme(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        boolean any = false;
        for (int i = 0; i < mDataSets.size(); i++) {
            for (Entry e : set(i).getValues()) {
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
                any = true;
            }
        }
        return any ? result : 0f;
    }
}
