/*
 * Holds the single chart variant constant, CHART_VARIANT_3, with no data.
 */
package de.pelreza.enums.chart;

public enum ChartVariant {

    CHART_VARIANT_3;
    
}
