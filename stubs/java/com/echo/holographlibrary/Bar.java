// Stand-in for HoloGraphLibrary's Bar (com.echo.holographlibrary, no published artifact): one bar of a BarGraph.
package com.echo.holographlibrary;

import android.graphics.Color;

public class Bar {
    private String name = "";
    private float value;
    private String valueString;
    private int color = Color.rgb(0x33, 0xB5, 0xE5);

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public float getValue() { return value; }
    public void setValue(float value) { this.value = value; }
    /** The text shown above the bar; the value itself when none was set. */
    public String getValueString() { return valueString != null ? valueString : String.valueOf(value); }
    public void setValueString(String valueString) { this.valueString = valueString; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
