/*
 * Pairs each chart drawing style with a prebuilt query parameter that sets the chart type value,
 * so callers can add it to a request without building it themselves.
 */
package de.pelreza.enums.chart;

import de.pelreza.net.Parameter;
import de.pelreza.net.QueryParameter;
import de.pelreza.resources.Constants;

public enum ChartType implements Constants {

    LINE(Parameter.CHART_TYPE.map("line")),
    MOUNTAIN(Parameter.CHART_TYPE.map("mountain")),
    CANDLESTICK(Parameter.CHART_TYPE.map("candlestick")),
    OHLC(Parameter.CHART_TYPE.map("ohlc")),
    STEP(Parameter.CHART_TYPE.map("step"));

    private final QueryParameter parameter;

    private ChartType(QueryParameter parameter) {
	this.parameter = parameter;
    }

    public QueryParameter getQueryParameter() {
	return this.parameter;
    }
}
