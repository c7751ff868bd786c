/*
 * Offers a fixed set of simple moving average lengths for the chart, each with a day count, a
 * display label and a hex line color, and maps a day count back to its constant.
 */
package de.pelreza.enums.chart.extended;

import android.content.Context;

import de.pelreza.R;

import java.util.HashMap;
import java.util.Map;

public enum ChartMovingAverage {

    _3Days(3, "3 Tage", "deace4"),
    _18Days(18, "18 Tage", "cc77d9"),
    _38Days(38, "38 Tage", "af4dbe"),
    _90Days(90, "90 Tage", "881f99"),
    _200Days(200, "200 Tage", "580566");

    private final int days;
    private final String label, lineColor;
    private static Map<Integer, ChartMovingAverage> codeMap;

    private ChartMovingAverage(int days, String label, String lineColor) {
        this.days = days;
        this.label = label;
        this.lineColor = lineColor;
    }

    public int getDays() {
        return days;
    }

    /**
     * Always sends the indicator id sma with the day count as param 0; for example, _38Days at
     * index 1 sets chart.ind[1].param[0] to 38.
     */
    public Map<String, String> getParameters(Context context, int index) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("chart.ind[" + index + "].id", "sma");
        parameters.put("chart.ind[" + index + "].renderer[0].name", label);
        parameters.put("chart.ind[" + index + "].renderer[0].color", lineColor);
        parameters.put("chart.ind[" + index + "].param[0]", String.valueOf(days));
        final int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.CHART_INDICATOR_STROKE_WIDTH);
        parameters.put("chart.ind[" + index + "].renderer[0].strokeWidth", String.valueOf(strokeWidth));
        return parameters;
    }

    /**
     * Fills a day-to-constant map on first use under the class lock. Counts outside the set, such
     * as 50, return null.
     */
    public static synchronized ChartMovingAverage getByDays(int days) {
        if (codeMap == null) {
            codeMap = new HashMap<Integer, ChartMovingAverage>();
            for (ChartMovingAverage item : values()) {
                codeMap.put(item.getDays(), item);
            }
        }
        return codeMap.get(days);
    }

}
