/*
 * Pairs a chart and a quote read from the same JSON object; each wrapper is built on its first
 * access and cached.
 */
package de.pelreza.model.impl_json.chart;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.chart.ChartAnalysis;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonChart;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.net.Parameter;

import org.json.JSONObject;

public class JsonChartAnalysis extends AbstractJsonBaseData implements ChartAnalysis {
    private Chart chart = null;
    private Quote quote = null;

    public JsonChartAnalysis(JSONObject json) {
        super(json);
    }


    @Override
    public Chart getChart() {
        // No hasProperty check is made here, so after the first call chart is non-null even when
        // the JSON has no CHART entry; the same holds for getQuote below.
        if(chart == null) {
            chart = new JsonChart(json, Parameter.CHART);
        }
        return chart;
    }

    @Override
    public Quote getQuote() {
        if(quote == null) {
            quote = new JsonQuote(json, Parameter.QUOTE);
        }
        return quote;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.CHART_ANALYSIS;
    }
}
