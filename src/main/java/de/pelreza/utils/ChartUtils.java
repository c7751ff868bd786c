/*
 * Builds the image URL for a chart from its configuration. A mountain chart over one day or one
 * week uses the chart's intraday or week URL unchanged. Every other case takes the historical URL
 * and adds size, font, stroke, chart type, timespan, resolution and indicator query parameters. A
 * null period or type falls back to the class defaults.
 */
package de.pelreza.utils;

import android.content.Context;

import de.pelreza.R;
import de.pelreza.enums.chart.ChartIndicator;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.enums.chart.ChartType;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.chart.ChartConfiguration;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;

public class ChartUtils {

    /**
     * Used whenever the configuration leaves the period or the type null.
     */
    public static final ChartPeriod DEFAULT_CHART_PERIOD = ChartPeriod.Y1;
    public static final ChartType DEFAULT_CHART_TYPE = ChartType.LINE;

    /**
     * Returns null when any argument is null, or when no MOUNTAIN D1/W1 URL was picked and the
     * chart has no historical URL. A null period or type falls back to Y1 and LINE.
     */
    public
    static Url createUrl(
            final Context context,
            final Chart chart,
            final ChartConfiguration chartConfiguration
    ) {
        if (context == null || chart == null || chartConfiguration == null) {
            return null;
        }
        Url url = null;

        ChartPeriod chartPeriod = chartConfiguration.getChartPeriod();
        if (chartPeriod == null) {
            chartPeriod = DEFAULT_CHART_PERIOD;
        }
        ChartType chartType = chartConfiguration.getChartType();
        if (chartType == null) {
            chartType = DEFAULT_CHART_TYPE;
        }

        // Only MOUNTAIN with D1 or W1 picks one of these URLs, which is returned with no
        // parameters added. If the picked URL is null, the historical branch below runs instead.
        if (chartType == ChartType.MOUNTAIN) {
            if (chartPeriod == ChartPeriod.D1) {
                url = chart.getIntradayUrl();
            } else if (chartPeriod == ChartPeriod.W1) {
                url = chart.getWeekUrl();
            }
        }

        // The historical chart URL is used only when no intraday or week URL was picked
        if (url == null && chart.getHistUrl() != null) {
            url = chart.getHistUrl();
            // Width and height come from the configuration. Font size and stroke width are pixel
            // sizes from dimension resources, so they follow the screen density.
            url.setQueryParameter(Parameter.CHART_WIDTH.map(String.valueOf(chartConfiguration.getWidth())));
            url.setQueryParameter(Parameter.CHART_HEIGHT.map(String.valueOf(chartConfiguration.getHeight())));
            url.setQueryParameter(Parameter.CHART_FONT_SIZE.map(String.valueOf(
                    context.getResources().getDimensionPixelSize(
                            R.dimen.chart_analysis_axis_font_size
                    )
            )));
            url.setQueryParameter(Parameter.CHART_STROKE_WIDTH.map(String.valueOf(
                    context.getResources().getDimensionPixelSize(
                            R.dimen.chart_analysis_stroke_width
                    )
            )));
            url.setQueryParameter(chartType.getQueryParameter());

            // Each listed period sets a timespan and a resolution, for example Y1 gives "1Y" at
            // "1d". Only M6 and Y1 also ask for month-name axis labels, and MAX requests 20 years
            // at monthly resolution.
            switch (chartPeriod) {
                case D1:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("1D"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("5m"));
                    break;
                case W1:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("1W"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("15m"));
                    break;
                case M1:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("1M"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("1d"));
                    break;
                case M6:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("6M"));
                    url.setQueryParameter(Parameter.CHART_X_AXIS_DATE_FORMAT.map("MMM"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("1d"));
                    break;
                case Y1:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("1Y"));
                    url.setQueryParameter(Parameter.CHART_X_AXIS_DATE_FORMAT.map("MMM"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("1d"));
                    break;
                case Y5:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("5Y"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("1M"));
                    break;
                case MAX:
                    url.setQueryParameter(Parameter.CHART_TIMESPAN.map("20Y"));
                    url.setQueryParameter(Parameter.CHART_CODE_RESOLUTION.map("1M"));
                    break;
            }
            ChartIndicator chartIndicator = chartConfiguration.getChartIndicator();
            if (chartIndicator != null) {
                // The indicator adds its own parameters last, after the period settings.
                chartIndicator.addQueryParameters(context, url, 0);
            }
            return url;
        }

        // Reached only with a null URL or an unchanged intraday or week URL.
        return url;
    }
}
