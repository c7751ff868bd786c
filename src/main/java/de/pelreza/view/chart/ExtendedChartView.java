/*
 * Shows an extended chart image whose address is assembled from an article's chart settings.
 * handleExtendedChart blanks the image when the instrument and market pair changes. It loads at
 * once if the image view has a size; otherwise it holds the model and defers loading to the first
 * of a layout pass or a posted size check. load feeds identifier, size, chart type, market, period
 * or timespan, benchmarks, indicators and moving averages to ExtendedChartUrlBuilder. It then adds
 * font and stroke parameters and requests the image, telling the observer when loading starts and
 * ends.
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
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.article.ArticleExtendedChartModel;
import de.pelreza.models.webapi.model.v1.chart.ChartIndicatorModel;
import de.pelreza.models.webapi.model.v1.chart.ChartMovingAverageModel;
import de.pelreza.models.webapi.model.v1.chart.ChartPeriodModel;
import de.pelreza.models.webapi.model.v1.chart.ChartTimespanModel;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.utils.chart.ExtendedChartUrlBuilder;

import java.util.List;

public class ExtendedChartView
        extends
        LinearLayout
        implements
            ViewTreeObserver.OnGlobalLayoutListener,
            Constants {

    /**
     * Instrument identifier combined with the market code; handleExtendedChart compares it to
     * decide whether to clear the displayed image.
     */
    private Identifier identifier;
    /**
     * Model held until the image view has a size; reset to null by whichever deferred path loads
     * it.
     */
    private ArticleExtendedChartModel extendedChart;
    private transient ChartLoadingObserver observer;

    public ExtendedChartView(Context rContext, AttributeSet rAttrs) {
        super(rContext, rAttrs);
        init();
    }

    public static interface ChartLoadingObserver {
        public void onChartIsLoading(boolean rLoading);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext())
                        .inflate(R.layout.view_extended_chart, this);
    }

    public void setChartLoadingObserver(ChartLoadingObserver rObserver) {
        observer = rObserver;
    }

    public void handleExtendedChart(final ArticleExtendedChartModel rExtendedChart) {
        if (rExtendedChart == null) return;
        // Reports "not loading" before deciding whether to load now or after layout.
        if (observer != null) {
            observer.onChartIsLoading(false);
        }
        // Identifier
        InstrumentModel instrument = rExtendedChart.getInstrument();
        // The market code is part of the key, so the same instrument on another market counts as a
        // new identifier.
        Identifier newIdentifier = instrument == null ? null
                                        : Identifier.create(instrument.getIdentifier(),
                                            rExtendedChart.getCodeMarket());
        // Clear if new identifier
        if (identifier == null || !identifier.equals(newIdentifier)) {
            identifier = newIdentifier;
            ((ImageView) findViewById(R.id.chart)).setImageBitmap(null);
        }
        // Image
        View chartImageView = ViewUtils.findViewById(
                                this, R.id.chart);
        int width = chartImageView.getWidth();
        int height = chartImageView.getHeight();
        if (width > 0 && height > 0) {
            load(rExtendedChart);
        } else {
            extendedChart = rExtendedChart;
            // Removing before adding keeps one registration when a new model arrives before
            // layout.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            // Backup to the layout listener; a load that already ran leaves extendedChart null,
            // and load then returns at once.
            chartImageView.post(() -> {
                if (chartImageView.getWidth() > 0 && chartImageView.getHeight() > 0) {
                    load(extendedChart);
                    extendedChart = null;
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override public void onGlobalLayout() {
        if (extendedChart != null) {
            load(extendedChart);
            extendedChart = null;
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void load(ArticleExtendedChartModel rExtendedChart) {
        // Without an instrument there is no identifier for the address, so nothing is requested
        // and the observer is not told that loading started.
        if (rExtendedChart == null || rExtendedChart.getInstrument() == null) return;
        // Image
        View chartImageView = ViewUtils.findViewById(
                                this, R.id.chart);
        if (chartImageView != null) {
            if (observer != null) {
                observer.onChartIsLoading(true);
            }
            // Built from the model passed in rather than the field, so a deferred load uses the
            // identifier of the chart it was given.
            Identifier identifier = Identifier.create(rExtendedChart.getInstrument()
                                                            .getIdentifier(),
                                            rExtendedChart.getCodeMarket());
            ExtendedChartUrlBuilder builder = new ExtendedChartUrlBuilder(
                                                    "plain/abv3_extended",
                                                    identifier);
            // Size is given to the builder here, while font size and stroke width are appended
            // afterwards on the Url.
            builder.setDimension(chartImageView.getWidth(),
                                    chartImageView.getHeight());
            builder.setChartType(rExtendedChart.getChartType());
            builder.setCodeMarket(rExtendedChart.getCodeMarket());
            ChartPeriodModel period = rExtendedChart.getPeriod();
            // A period model takes precedence: with both present only the period and its
            // resolution are set. With neither, no period, resolution or time range is passed.
            if (period != null) {
                builder.setPeriod(period.getPeriod());
                builder.setResultion(period.getResolution());
            } else {
                ChartTimespanModel timespan = rExtendedChart.getTimespan();
                if (timespan != null) {
                    builder.setResultion(timespan.getResolution());
                    builder.setTimespan(timespan.getDatetimeStart(),
                                            timespan.getDatetimeEnd());
                }
            }
            // Benchmarks, indicator codes and moving-average periods are added in list order; a
            // null list adds nothing.
            List<InstrumentModel> benchmarkList = rExtendedChart.getBenchmarkList();
            if (benchmarkList != null) {
                for (InstrumentModel benchmark : benchmarkList) {
                    builder.addBenchmark(benchmark);
                }
            }
            List<ChartIndicatorModel> indicatorList = rExtendedChart.getIndicatorList();
            if (indicatorList != null) {
                for (ChartIndicatorModel indicator : indicatorList) {
                    builder.addIndicator(indicator.getCode());
                }
            }
            List<ChartMovingAverageModel> moavgList = rExtendedChart.getMovingAverageList();
            if (moavgList != null) {
                for (ChartMovingAverageModel moavg : moavgList) {
                    builder.addMovingAverage(moavg.getPeriod());
                }
            }
            String chartUrl = builder.createUrl(getContext());
            // Wrapping the builder's string in Url lets the display parameters be set on it as
            // query parameters.
            Url url = new Url(chartUrl);
            int fontSize = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.CHART_LEGEND_FONT_SIZE);
            url.setQueryParameter(Parameter.CHART_FONT_SIZE.map(String.valueOf(
                                    fontSize)));
            int strokeWidth = getContext().getResources()
                            .getDimensionPixelSize(R.dimen.CHART_STROKE_WIDTH);
            url.setQueryParameter(Parameter.CHART_STROKE_WIDTH.map(String.valueOf(
                                    strokeWidth)));
            // Logs the finished address at debug level under the tag F100.
            LogUtils.logD("F100", "Extended Chart Url: " + url);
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
