/*
 * Shows a chart image for one ChartPeriod inside a vertical layout inflated from view_chart. When
 * a layout pass runs while a ChartModel is held in the chart field, onGlobalLayout hands it, with
 * the stored period, to load. It then clears the field and unregisters itself, so a held chart is
 * loaded once. load picks the image address for the period and appends the image view's pixel size
 * and the legend font and stroke dimensions as query parameters. It then passes the finished
 * address to ImageViewUtils.
 */
package de.pelreza.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.R;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;

public class ChartView
        extends
        LinearLayout
        implements
            ViewTreeObserver.OnGlobalLayoutListener,
            Constants {

    /**
     * Chart waiting for a layout pass; non-null means a load is pending, and onGlobalLayout sets
     * it back to null after loading it.
     */
    private ChartModel chart;
    /**
     * Period passed to load together with the held chart and returned by getChartPeriod.
     */
    private ChartPeriod period;

    public ChartView(Context rContext, AttributeSet rAttrs) {
        super(rContext, rAttrs);
        init();
    }

    public static interface ChartLoadingObserver {
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's children directly to it, so
        // R.id.chart is found among this view's descendants.
        LayoutInflater.from(getContext())
                        .inflate(R.layout.view_chart, this);
    }

    public void setChartLoadingObserver(ChartLoadingObserver rObserver) {
    }

    /**
     * Called on every layout pass while registered; the null check makes passes without a held
     * chart do nothing, and the listener removes itself after the first load.
     */
    @Override public void onGlobalLayout() {
        if (chart != null) {
            load(chart, period);
            chart = null;
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public ChartPeriod getChartPeriod() {
        return period;
    }

    private void load(ChartModel rChart, ChartPeriod rPeriod) {
        // A null period would make the enum switch below throw, so both arguments are checked
        // first.
        if (rChart == null || rPeriod == null) return;
        // Image
        View chartImageView = ViewUtils.findViewById(
                                this, R.id.chart);
        if (chartImageView != null) {
            String chartUrl = null;
            // Each listed ChartPeriod constant selects its own address getter; a constant with no
            // case leaves chartUrl null.
            switch (rPeriod) {
                case D1 : chartUrl = rChart.getD1(); break;
                case W1 : chartUrl = rChart.getW1(); break;
                case M1 : chartUrl = rChart.getM1(); break;
                case M6 : chartUrl = rChart.getM6(); break;
                case Y1 : chartUrl = rChart.getY1(); break;
                case Y5 : chartUrl = rChart.getY5(); break;
                case MAX : chartUrl = rChart.getMax(); break;
            }
            Url url = null;
            // Query parameters are added only when the address has text; width and height are the
            // image view's current pixel size, which is 0 before it has been laid out.
            if (StringUtils.isFilled(chartUrl)) {
                url = new Url(chartUrl);
                url.setQueryParameter(Parameter.CHART_WIDTH.map(String.valueOf(
                                        chartImageView.getWidth())));
                url.setQueryParameter(Parameter.CHART_HEIGHT.map(String.valueOf(
                                        chartImageView.getHeight())));
                // getDimensionPixelSize turns the dimension resource into whole pixels, so the
                // font size and stroke width sent follow the device's display density.
                int fontSize = getContext().getResources()
                                .getDimensionPixelSize(R.dimen.CHART_LEGEND_FONT_SIZE);
                url.setQueryParameter(Parameter.CHART_FONT_SIZE.map(String.valueOf(
                                        fontSize)));
                int strokeWidth = getContext().getResources()
                                .getDimensionPixelSize(R.dimen.CHART_STROKE_WIDTH);
                url.setQueryParameter(Parameter.CHART_STROKE_WIDTH.map(String.valueOf(
                                        strokeWidth)));
                // Cache buster that changes every two minutes
                if (rPeriod == ChartPeriod.D1
                    || rPeriod == ChartPeriod.W1) {
                    // Dividing the time in milliseconds by 120000 gives a bucket number: 240000
                    // and 359999 both give 2, while 360000 gives 3. The int cast stays exact while
                    // the time is below about 2.57e14 ms.
                    url.setQueryParameter(Parameter._CACHE_MISS.map(
                        (int) (System.currentTimeMillis()
                            / 120000L)));
                }
            }
            // Load image
            ImageViewUtils.load((ImageView) chartImageView,
                    url.toString(),
                    future -> getClass(),
                    true, null, true);
        }
    }
}
