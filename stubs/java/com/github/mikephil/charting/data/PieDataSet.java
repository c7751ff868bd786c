// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the slices of a pie.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;
    private float selectionShift = Utils.convertDpToPixel(18f);

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** In pixels; the setter takes dp. */
    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float dp) { sliceSpace = Utils.convertDpToPixel(dp); }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float dp) { selectionShift = Utils.convertDpToPixel(dp); }
}
