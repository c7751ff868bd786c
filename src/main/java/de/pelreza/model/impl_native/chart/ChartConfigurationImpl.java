/*
 * Mutable holder of the chart settings read through ChartConfiguration: indicator, period and
 * type, plus the height and width set through the interface.
 */
package de.pelreza.model.impl_native.chart;

import de.pelreza.enums.chart.ChartIndicator;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.enums.chart.ChartType;
import de.pelreza.model.chart.ChartConfiguration;

/**
 * Chart configuration chosen in the chart controls. At most one indicator is active: toggling the
 * active one switches it off, toggling another one replaces it.
 */
public class ChartConfigurationImpl implements ChartConfiguration {

    /**
     * Null means no indicator is active; only toggleChartIndicator changes it.
     */
    private ChartIndicator chartIndicator;
    private ChartPeriod chartPeriod;
    private ChartType chartType;
    /**
     * Height and width start at 0 until their setters run; period and type stay null until set.
     */
    private int height;
    private int width;

    @Override
    public ChartIndicator getChartIndicator() {
        return chartIndicator;
    }

    public void toggleChartIndicator(ChartIndicator chartIndicator) {
        // Example: with A active, toggling A gives null and toggling B gives B; with none active,
        // toggling A gives A. Passing null always leaves no indicator, whatever was active.
        this.chartIndicator = this.chartIndicator == chartIndicator ? null : chartIndicator;
    }

    @Override
    public ChartPeriod getChartPeriod() {
        return chartPeriod;
    }

    public void setChartPeriod(ChartPeriod chartPeriod) {
        this.chartPeriod = chartPeriod;
    }

    @Override
    public ChartType getChartType() {
        return chartType;
    }

    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }
}
