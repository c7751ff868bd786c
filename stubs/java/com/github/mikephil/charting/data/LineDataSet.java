// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the entries of one line.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private float highlightLineWidth = Utils.convertDpToPixel(0.5f);
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** In pixels; the setter takes dp. */
    public float getLineWidth() { return lineWidth; }
    /**
     * MPAndroidChart caps the width at 10 dp before converting it, but this stub converts any
     * value.
     */
    public void setLineWidth(float dp) { lineWidth = Utils.convertDpToPixel(dp); }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    public void setHighlightLineWidth(float dp) { highlightLineWidth = Utils.convertDpToPixel(dp); }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
}
