// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the chart description (never drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
