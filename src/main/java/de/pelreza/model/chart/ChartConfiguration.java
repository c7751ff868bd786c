/*
 * Chart settings where indicator, period and type are read-only, and width and height are the only
 * values that can be changed.
 */
package de.pelreza.model.chart;

import de.pelreza.enums.chart.ChartIndicator;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.enums.chart.ChartType;

public interface ChartConfiguration {

   ChartIndicator getChartIndicator();
   ChartPeriod getChartPeriod();
   ChartType getChartType();
   int getHeight();
   int getWidth();
   void setHeight(int height);
   void setWidth(int width);
}
