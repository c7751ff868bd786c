/*
 * Describes the technical indicators a chart request can show, each with a request code, a display
 * name and one or more hex line colors. getByCode turns a code back into a constant. getParameters
 * builds the key and value pairs for one indicator slot in the request.
 */
package de.pelreza.enums.chart.extended;

import android.content.Context;

import de.pelreza.R;

import java.util.HashMap;
import java.util.Map;

public enum ChartIndicator {

    SMA("sma", "Simple Moving Average", "933ef8"),
    EMA("ema", "Exponential Moving Average", "90d6ff"),
    MOM("mom", "Momentum", "00b6ff"),
    RSI("rsi", "Relative Strength Index", "007ded"),
    ROC("roc", "Rate of Change", "003b77"),
    FAST_STO("fast_sto", "Fast Stochastic Oscillator", "00122b"),
    SLOW_STO("slow_sto", "Slow Stochastic Oscillator", "465b6f"),
    BB("bb", "Bollinger Bands", "54b447", "168507", "54b447"),
    PSAR("psar", "Parabolic SAR", "3bd21f"),
    ADX("adx", "Average Directional Index", "9be385"),
    CCI("cci", "Commodity Channel Index", "17a200"),
    AROON("aroon", "Aroon Oscillator", "0e6c00"),
    MACD("macd", "MACD", "cd065c"),
    PVI("pvi", "Positive Volume Index", "88043b"),
    OBV("obv", "On Balance Volume", "ffb800"),
    VPT("vpt", "Volume Price Trend", "d78d00"),
    VOLA("vola", "Historical Volatility", "905d00"),
    ATR("atr", "Average True Range (Wilder's Volatility)", "00aedf"),
    MFI("mfi", "Money Flow Index", "40e7ff"),
    WILLIAMS_R("williams_r", "Williams %R", "0082a8"),
    VHF("vhf", "Vertical Horizontal Filter", "00b59f");

    /**
     * colors is varargs, so most constants hold one entry while BB holds three, one per band line.
     */
    private final String code, label;
    private final String[] colors;
    private static Map<String, ChartIndicator> codeMap;

    private ChartIndicator(String code, String label, String... colors) {
        this.code = code;
        this.label = label;
        this.colors = colors;
    }

    public String getCode() {
        return code;
    }

    /**
     * Keys carry the slot index so several indicators can share one request. Name and stroke width
     * go only on renderer 0, while each color gets its own renderer; for example, BB at index 2
     * yields colors for renderer[0], renderer[1] and renderer[2].
     */
    public Map<String, String> getParameters(Context context, int index) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("chart.ind[" + index + "].id", code);
        parameters.put("chart.ind[" + index + "].renderer[0].name", label);
        final int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.CHART_INDICATOR_STROKE_WIDTH);
        parameters.put("chart.ind[" + index + "].renderer[0].strokeWidth", String.valueOf(strokeWidth));
        if (colors != null) {
            for (int i = 0; i < colors.length; i++) {
                String color = colors[i];
                parameters.put("chart.ind[" + index + "].renderer[" + i + "].color", color);
            }
        }
        return parameters;
    }

    /**
     * Builds the lookup map on the first call and reuses it afterwards, and synchronized keeps two
     * threads from filling it at once. Stored codes and input are both uppercased, so "Rsi" finds
     * RSI, while an unknown code gives null.
     */
    public static synchronized ChartIndicator getByCode(String code) {
        if (code == null) {
            return null;
        }
        if (codeMap == null) {
            codeMap = new HashMap<String, ChartIndicator>();
            for (ChartIndicator item : values()) {
                codeMap.put(item.getCode().toUpperCase(), item);
            }
        }
        return codeMap.get(code.toUpperCase());
    }

}
