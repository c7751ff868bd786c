// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the type of bar data sets (BarDataSet is the one kind).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
