/*
 * Builds the query URL for a chart image. Chained setters and add methods fill in identifier,
 * size, market, type, resolution, time range, moving averages, indicators and benchmarks, with at
 * most two entries in each list. createUrl puts every setting into a ParameterMap, which drops
 * null values and URL-encodes the rest. It then appends the pairs in sorted key order. Moving
 * averages and indicators share one index sequence, while benchmarks are numbered separately.
 */
package de.pelreza.utils.chart;

import android.content.Context;

import de.pelreza.enums.chart.extended.ChartIndicator;
import de.pelreza.enums.chart.extended.ChartMovingAverage;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.utils.Cody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ExtendedChartUrlBuilder {

    /**
     * Indexed by the current benchmark count, so the first benchmark gets the first color;
     * addBenchmark's limit of two matches this length.
     */
    private static final String[] benchmarkColors = {"cf0a0d", "f19300"};
    private final List<ChartMovingAverage> movingAverageList = new ArrayList<>();
    private final List<ChartBenchmarkDefinition> benchmarkList = new ArrayList<>();
    private final List<ChartIndicator> indicatorList = new ArrayList<>();
    private String identifierType;
    private String identifierValue;
    private int width;
    private int height;
    private String chartName = "plain/iOSChartAnalyse_iPhone@2x";
    private String codeMarket = "DE!@DE!W$$!@W$$";
    private String chartType = "line";
    private String period;
    private String resolution = "1d";
    private String timespanFrom;
    private String timespanTo;
    private int strokeWidth = 1;
    private boolean showVolume = false;

    /**
     * identifierType holds the name of the identifier's type enum. A null identifier leaves both
     * fields null, so createUrl's ID_INSTRUMENT entry is dropped by ParameterMap.
     */
    public ExtendedChartUrlBuilder(String chartName, Identifier identifier) {
        this.chartName = chartName;
        if (identifier != null) {
            this.identifierType = identifier.getType().name();
            this.identifierValue = identifier.getValue();
        }
    }

    /**
     * Passing null leaves out the key.codeMarket parameter altogether.
     */
    public ExtendedChartUrlBuilder setCodeMarket(String codeMarket) {
        this.codeMarket = codeMarket;
        return this;
    }

    /**
     * Without this call both sizes stay 0 and are sent as "0".
     */
    public ExtendedChartUrlBuilder setDimension(int width, int height) {
        this.width = width;
        this.height = height;
        return this;

    }

    public ExtendedChartUrlBuilder setChartType(String chartType) {
        this.chartType = chartType;
        return this;

    }

    public ExtendedChartUrlBuilder setPeriod(String period) {
        this.period = period;
        return this;
    }

    public ExtendedChartUrlBuilder setResultion(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public ExtendedChartUrlBuilder setTimespan(String timespanFrom, String timespanTo) {
        this.timespanFrom = timespanFrom;
        this.timespanTo = timespanTo;
        return this;
    }

    /**
     * Null elements, or elements without an identifier, are skipped. After two benchmarks, further
     * calls change nothing.
     */
    public ExtendedChartUrlBuilder addBenchmark(InstrumentModel element) {
        if (element == null || element.getIdentifier() == null) {
            return this;
        }

        if (benchmarkList.size() >= 2) {
            return this;
        }

        ChartBenchmarkDefinition benchmark = new ChartBenchmarkDefinition(
                element.getIdentifier().getEntityType(),
                element.getIdentifier().getEntityValue(),
                element.getName(),
                benchmarkColors[benchmarkList.size()]);
        benchmarkList.add(benchmark);
        return this;
    }

    /**
     * A code for which getByCode returns null is skipped, as is any indicator beyond the second.
     */
    public ExtendedChartUrlBuilder addIndicator(String code) {

        ChartIndicator indicator = ChartIndicator.getByCode(code);
        if (indicator != null && indicatorList.size() < 2) {
            indicatorList.add(indicator);
        }

        return this;
    }

    /**
     * A day count for which getByDays returns null is skipped, as is any average beyond the
     * second.
     */
    public ExtendedChartUrlBuilder addMovingAverage(int days) {
        ChartMovingAverage average = ChartMovingAverage.getByDays(days);
        if (average != null && movingAverageList.size() < 2) {
            movingAverageList.add(average);
        }

        return this;
    }

    public String createUrl(Context context) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://charts.example/bwcharts/images/app/")
                .append(chartName)
                .append(".png")
                .append("?");

        ParameterMap parameters = new ParameterMap();

        // Only the type name "INDEX" maps to ID_NOTATION; any other type, or none, uses
        // ID_INSTRUMENT.
        if ("INDEX".equals(identifierType)) {
            parameters.put("ID_NOTATION", identifierValue);
        } else {
            parameters.put("ID_INSTRUMENT", identifierValue);
        }

        if (codeMarket != null) {
            parameters.put("key.codeMarket", codeMarket);
        }

        if (showVolume) {
            parameters.put("chart.volumeVisible", "true");
        }

        int cnt = 0;
        parameters.put("chart.width", String.valueOf(width));
        parameters.put("chart.height", String.valueOf(height));
        parameters.put("chart.strokeWidth", String.valueOf(strokeWidth));

        if (resolution != null) {
            parameters.put("codeResolution", resolution);
        }

        if (chartType != null) {
            parameters.put("chart.type", chartType);
        }

        // A period takes precedence; start and end are sent only when there is no period and both
        // bounds are set.
        if (period != null) {
            parameters.put("timeSpan", period);
        } else if (timespanFrom != null && timespanTo != null) {
            parameters.put("start", timespanFrom);
            parameters.put("end", timespanTo);
        }

        // moving averages and indicators share one running index
        for (ChartMovingAverage average : movingAverageList) {
            parameters.putAll(average.getParameters(context, cnt));
            cnt++;
        }

        for (ChartIndicator indicator : indicatorList) {
            parameters.putAll(indicator.getParameters(context, cnt));
            cnt++;
        }

        // Benchmarks restart at 0 to match their own chart.bm[n] keys.
        cnt = 0;
        for (ChartBenchmarkDefinition benchmark : benchmarkList) {
            parameters.putAll(benchmark.getParameters(cnt));
            cnt++;
        }

        String s = "";
        // TreeSet gives a stable alphabetical order; uppercase sorts first, so ID_INSTRUMENT comes
        // before chart.width. Values are already encoded by ParameterMap, but keys are appended as
        // they are.
        for (String k : new TreeSet<>(parameters.keySet())) {
            String v = parameters.get(k);
            urlBuilder.append(s).append(k).append("=").append(v);
            // The separator is empty before the first pair and "&" before each later pair.
            s = "&";
        }

        return urlBuilder.toString();
    }

    private class ChartBenchmarkDefinition {
        private final String lineColor;
        private final String identifierName;
        private final String identifierType;
        private final String identifierValue;

        ChartBenchmarkDefinition(String type, String value, String name, String color) {
            identifierType = type;
            identifierValue = value;
            identifierName = name;
            lineColor = color;
        }

        /**
         * For cnt 1 the keys are chart.bm[1].key.id or chart.bm[1].key.idInstrument,
         * chart.bm[1].name and chart.bm[1].color.
         */
        Map<String, String> getParameters(int cnt) {

            Map<String, String> parameters = new HashMap<>();

            if ("INDEX".equals(identifierType)) {
                parameters.put("chart.bm[" + cnt + "].key.id", identifierValue);
            } else {
                parameters.put("chart.bm[" + cnt + "].key.idInstrument", identifierValue);
            }

            parameters.put("chart.bm[" + cnt + "].name", identifierName);
            parameters.put("chart.bm[" + cnt + "].color", lineColor);

            return parameters;
        }
    }

    /**
     * Encodes values on insert and ignores null keys or values. A skipped put returns null and
     * leaves any earlier value for that key in place.
     */
    private class ParameterMap extends HashMap<String, String> {
        private static final long serialVersionUID = 1L;

        @Override
        public String put(String key, String value) {
            if (key == null || value == null) {
                // null keys or values are ignored
                return null;
            }

            String encodedValue = urlEncode(value);
            return super.put(key, encodedValue);
        }

        @Override
        public void putAll(Map<? extends String, ? extends String> m) {
            for (Map.Entry<? extends String, ? extends String> e : m.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }

        private String urlEncode(String s) {
            return Cody.encodeUrl(s);
        }
    }

}
