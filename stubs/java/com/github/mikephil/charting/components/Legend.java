// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the legend drawn below a chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    /**
     * The default is in pixels, but the setter stores its argument unconverted, whereas
     * MPAndroidChart keeps this spacing in dp.
     */
    private float xEntrySpace = Utils.convertDpToPixel(6f);

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
}
