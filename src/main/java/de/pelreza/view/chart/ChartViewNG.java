/*
 * Shows a chart image for an instrument with a row of period buttons. handleChart keeps the
 * selected period when the same instrument identifier arrives again; otherwise it resets to the
 * chart's default and blanks the image. It loads at once if the image view has a size. If not, it
 * holds the chart and defers the load to whichever comes first, a layout pass or a posted size
 * check. load maps the period name to an address, adds size, font, stroke and a cache bucket
 * parameter, and brackets the image request with observer calls. The button listeners write the
 * shared period field and call load directly.
 */
package de.pelreza.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.pelreza.R;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.models.webapi.model.v1.chart.ChartModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.ViewUtils;

import java.util.Set;

public class ChartViewNG
        extends
        LinearLayout
        implements
            ViewTreeObserver.OnGlobalLayoutListener,
            Constants {

    /**
     * Identifier of the instrument last shown; handleChart compares against it to decide whether
     * to keep the selected period and the current image.
     */
    private IdentifierModel identifier;
    /**
     * Selected period stored as a ChartPeriod name such as "D1"; it is compared with
     * ChartPeriod.name() and used as the switch key in load.
     */
    private String period;
    /**
     * Chart held until the image view has a size; whichever of the layout listener or the posted
     * task loads it first sets it back to null.
     */
    private ChartModel chart;
    /**
     * Told true when an image request starts, and false when the request's callback runs or when
     * handleChart begins.
     */
    private transient ChartLoadingObserver observer;

    public ChartViewNG(Context rContext, AttributeSet rAttrs) {
        super(rContext, rAttrs);
        init();
    }

    public static interface ChartLoadingObserver {
        public void onChartIsLoading(boolean rLoading);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext())
                        .inflate(R.layout.view_chart, this);
    }

    public void setChartLoadingObserver(ChartLoadingObserver rObserver) {
        observer = rObserver;
    }

    public void handleChart(ChartModel rChart) {
        if (rChart == null) return;
        // Reports "not loading" before deciding whether to load now or later for the new chart.
        if (observer != null) {
            observer.onChartIsLoading(false);
        }
        // Identifier
        InstrumentModel instrument = rChart.getInstrument();
        IdentifierModel newIdentifier = instrument == null ? null
                                            : instrument.getIdentifier();
        // Clear if new identifier
        if (identifier != null
              && identifier.equals(newIdentifier)) {
            period = period == null ? rChart.getDefaultPeriod() : period;
        } else {
            identifier = newIdentifier;
            period = rChart.getDefaultPeriod();
            ((ImageView) findViewById(R.id.chart)).setImageBitmap(null);
        }
        // Image
        View chartImageView = ViewUtils.findViewById(
                                this, R.id.chart);
        int width = chartImageView.getWidth();
        int height = chartImageView.getHeight();
        // Both dimensions must be positive because they are sent as the requested image size.
        if (width > 0 && height > 0) {
            load(rChart, period);
        } else {
            chart = rChart;
            // Removing before adding keeps a single registration when handleChart is called again
            // before layout happens.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            // A second route to the same deferred load; if onGlobalLayout already loaded, chart is
            // null here and load returns at once.
            chartImageView.post(() -> {
                if (chartImageView.getWidth() > 0 && chartImageView.getHeight() > 0) {
                    load(chart, period);
                    chart = null;
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Settings
        ViewGroup containerPeriods = (ViewGroup) ViewUtils
                                        .findViewById(this, R.id.container_periods);
        Set<String> periods = rChart.getReasonablePeriods();
        // Period buttons are only updated when the chart lists reasonable periods; otherwise they
        // keep their earlier state and listeners.
        if (periods != null && !periods.isEmpty()) {
            // Each ChartPeriod has a button in container_periods found by its resource id. Its
            // selected state follows the current period, and ViewUtils.setGone is told whether the
            // set contains that period's name.
            for (ChartPeriod pperiod : ChartPeriod.values()) {
                View pview = ViewUtils.findViewById(
                                    containerPeriods, pperiod.getResId());
                pview.setSelected(pperiod.name().equals(period));
                ViewUtils.setGone(pview, periods.contains(pperiod.name()));
                // A click stores the period, so a later refresh of the same instrument keeps it,
                // and reloads at the current size. It then clears the selection on every child of
                // the container before marking the clicked view.
                pview.setOnClickListener((view) -> {
                    period = pperiod.name();
                    load(rChart, pperiod.name());
                    // Set selected
                    final ViewGroup container = (ViewGroup) findViewById(
                                                        R.id.container_periods);
                    int count = container.getChildCount();
                    for (int i = 0; i < count; i++) {
                        container.getChildAt(i).setSelected(false);
                    }
                    view.setSelected(true);
                });
            }
        }
    }

    @Override public void onGlobalLayout() {
        if (chart != null) {
            load(chart, period);
            chart = null;
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public String getChartPeriod() {
        return period;
    }

    private void load(ChartModel rChart, String rPeriod) {
        // A null period returns here, which also keeps the string switch from throwing.
        if (rChart == null || rPeriod == null) return;
        // Image
        View chartImageView = ViewUtils.findViewById(
                                this, R.id.chart);
        if (chartImageView != null) {
            if (observer != null) {
                observer.onChartIsLoading(true);
            }
            String chartUrl = null;
            // Any name other than the six listed, including "MAX", uses the max address.
            switch (rPeriod) {
                case "D1" : chartUrl = rChart.getD1(); break;
                case "W1" : chartUrl = rChart.getW1(); break;
                case "M1" : chartUrl = rChart.getM1(); break;
                case "M6" : chartUrl = rChart.getM6(); break;
                case "Y1" : chartUrl = rChart.getY1(); break;
                case "Y5" : chartUrl = rChart.getY5(); break;
                case "MAX" : default : chartUrl = rChart.getMax(); break;
            }
            Url url = new Url(chartUrl);
            // Width and height are read when load runs, so each request, including one from a
            // button click, asks for the image view's current pixel size.
            url.setQueryParameter(Parameter.CHART_WIDTH.map(String.valueOf(
                                    chartImageView.getWidth())));
            url.setQueryParameter(Parameter.CHART_HEIGHT.map(String.valueOf(
                                    chartImageView.getHeight())));
            int fontSize = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.CHART_LEGEND_FONT_SIZE);
            url.setQueryParameter(Parameter.CHART_FONT_SIZE.map(String.valueOf(
                                    fontSize)));
            int strokeWidth = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.CHART_STROKE_WIDTH);
            url.setQueryParameter(Parameter.CHART_STROKE_WIDTH.map(String.valueOf(
                                    strokeWidth)));
            // Cache buster that changes every two minutes
            if (rPeriod.equals(ChartPeriod.D1.name())
                    || rPeriod.equals(ChartPeriod.W1.name())) {
                url.setQueryParameter(Parameter._CACHE_MISS.map(
                    (int) (System.currentTimeMillis()
                        / 120000L)));
            }
            // Load image
            ImageViewUtils.load((ImageView) chartImageView, url.toString(),
                future -> {
                    if (observer != null) {
                        observer.onChartIsLoading(false);
                    }
                });
        }
    }
}
