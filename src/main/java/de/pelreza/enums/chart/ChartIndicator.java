/*
 * Turns a fixed set of simple moving average choices into chart request query parameters by
 * writing them directly onto a Url. Callers pick a constant and call addQueryParameters with an
 * Android Context, which supplies the line color and stroke width from app resources. The request
 * then carries the average's day count and its rendering style. Every constant writes the same
 * five parameter kinds and differs only in the day count.
 */
package de.pelreza.enums.chart;

import android.content.Context;

import de.pelreza.R;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ColorUtils;

/**
 * Each constant stands for one moving average length and also keeps a string resource id for its
 * display text.
 */
public enum ChartIndicator implements Constants {

    SMA_D3(R.string.chart_sma_d3),
    SMA_D18(R.string.chart_sma_d18),
    SMA_D38(R.string.chart_sma_d38),
    SMA_D90(R.string.chart_sma_d90),
    SMA_D200(R.string.chart_sma_d200);

    private final int textResId;

    private ChartIndicator(int textResId) {
        this.textResId = textResId;
    }

    /**
     * Sets five query parameters on the given url: indicator id, day count, color, display mode
     * and stroke width. With a null context or url it returns without touching anything. Every
     * case writes to indicator slot 0, so a second call on the same url targets the same keys
     * again.
     */
    public void addQueryParameters(Context context, Url url, int index) {

        if (context == null || url == null) {
            return;
        }

        // The cases differ only in the value passed as the first parameter; for example, SMA_D90
        // sends 90.
        switch (this) {
            case SMA_D3:
                url.setQueryParameter(Parameter.CHART_INDICATION_0_ID.map("sma"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_PARAM_0.map("3"));
                // The color resource is read at call time and passed through ColorUtils.getRGB
                // before it is mapped to the parameter.
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_COLOR.map(ColorUtils.getRGB(context.getResources().getColor(R.color.green_regular))));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_DISPLAY.map("line"));
                // The stroke width comes from a dimension resource as whole pixels, so it scales
                // with screen density.
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH.map(context.getResources().getDimensionPixelSize(R.dimen.chart_sma_stroke_width)));
                break;
            case SMA_D18:
                url.setQueryParameter(Parameter.CHART_INDICATION_0_ID.map("sma"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_PARAM_0.map("18"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_COLOR.map(ColorUtils.getRGB(context.getResources().getColor(R.color.green_regular))));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_DISPLAY.map("line"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH.map(context.getResources().getDimensionPixelSize(R.dimen.chart_sma_stroke_width)));
                break;
            case SMA_D38:
                url.setQueryParameter(Parameter.CHART_INDICATION_0_ID.map("sma"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_PARAM_0.map("38"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_COLOR.map(ColorUtils.getRGB(context.getResources().getColor(R.color.green_regular))));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_DISPLAY.map("line"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH.map(context.getResources().getDimensionPixelSize(R.dimen.chart_sma_stroke_width)));
                break;
            case SMA_D90:
                url.setQueryParameter(Parameter.CHART_INDICATION_0_ID.map("sma"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_PARAM_0.map("90"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_COLOR.map(ColorUtils.getRGB(context.getResources().getColor(R.color.green_regular))));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_DISPLAY.map("line"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH.map(context.getResources().getDimensionPixelSize(R.dimen.chart_sma_stroke_width)));
                break;
            case SMA_D200:
                url.setQueryParameter(Parameter.CHART_INDICATION_0_ID.map("sma"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_PARAM_0.map("200"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_COLOR.map(ColorUtils.getRGB(context.getResources().getColor(R.color.green_regular))));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_DISPLAY.map("line"));
                url.setQueryParameter(Parameter.CHART_INDICATION_0_RENDERER_0_STROKE_WIDTH.map(context.getResources().getDimensionPixelSize(R.dimen.chart_sma_stroke_width)));
                break;
        }
    }

}
