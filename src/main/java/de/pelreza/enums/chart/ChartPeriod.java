/*
 * Lists the selectable chart time spans and resolves stored names back to constants. Each span is
 * tied to a request Parameter, a short label resource and the id of the button that selects it.
 */
package de.pelreza.enums.chart;

import android.util.Log;

import de.pelreza.R;
import de.pelreza.net.Parameter;
import de.pelreza.resources.Constants;

public enum ChartPeriod implements Constants {

    D1(Parameter.D1, R.string.chart_1d_short, R.id.button_d1),
    W1(Parameter.W1, R.string.chart_1w_short, R.id.button_w1),
    M1(Parameter.M1, R.string.chart_1m_short, R.id.button_m1),
    M6(Parameter.M6, R.string.chart_6m_short, R.id.button_m6),
    Y1(Parameter.Y1, R.string.chart_1y_short, R.id.button_y1),
    Y5(Parameter.Y5, R.string.chart_5y_short, R.id.button_y5),
    MAX(Parameter.MAX, R.string.chart_max_short, R.id.button_max);

    private final Parameter parameter;
    private final int textResId;
    private final int resID;

    private ChartPeriod(final Parameter parameter, final int textResId, final int resID) {
	this.parameter = parameter;
	this.textResId = textResId;
	this.resID = resID;
    }

    public Parameter getParameter() {
	return parameter;
    }

    public int getResId() {
	return resID;
    }
    
    /**
     * Matches only the exact constant name, so "Y5" gives Y5, while "y5" or "5Y" makes valueOf
     * throw. That failure is logged and, like a null input, yields null.
     */
    public static ChartPeriod getBy(final String period){
        if(period != null){
            try {
                return ChartPeriod.valueOf(period);
            } catch (final Exception e) {
                Log.e("F100", "[ChartPeriod.getBy] failed to convert period :" + period);
            }
        }
        return null;
    }
}
