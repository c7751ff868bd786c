/*
 * Shows a row of chart type, period and moving-average buttons for the hosting activity's
 * instrument and keeps one ChartConfigurationImpl in step with them. When data is registered, it
 * subscribes to the instrument's chart analysis URL. Each JSON reply fills the name and
 * performance labels and may replace the selected period. Both a reply and any button click end in
 * checkConfiguration. That method repaints the selected state of all buttons from the
 * configuration and then hands the same configuration object to the hosting activity, which must
 * implement ChartConfigurationListener.
 */
package de.pelreza.fragment.chart;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.enums.chart.ChartIndicator;
import de.pelreza.enums.chart.ChartPeriod;
import de.pelreza.enums.chart.ChartType;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Quote;
import de.pelreza.model.chart.Chart;
import de.pelreza.model.chart.ChartAnalysis;
import de.pelreza.model.chart.ChartConfiguration;
import de.pelreza.model.impl_json.chart.JsonChartAnalysis;
import de.pelreza.model.impl_native.chart.ChartConfigurationImpl;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.ViewUtils;

import org.json.JSONObject;

/**
 * The fragment is its own View.OnClickListener, so one onClick handles every button registered
 * from BUTTON_RES_IDS. When a button is added or removed, the ids in that array, the cases in
 * onClick and the cases in checkConfiguration must be changed together.
 */
public class ChartControlFragment extends AbstractFragment implements Constants, JsonConsumer, View.OnClickListener {

    /////////////////////////////////////////////////////////////////////////
    // Constants
    /////////////////////////////////////////////////////////////////////////

    private static final int[] BUTTON_RES_IDS = new int[]{
            R.id.chart_type_line,           R.id.chart_type_mountain,   R.id.chart_type_candlestick, R.id.chart_type_ohlc,          R.id.chart_type_step,
            R.id.chart_period_d1,           R.id.chart_period_w1,       R.id.chart_period_m1,        R.id.chart_period_m6,
            R.id.chart_period_y1,           R.id.chart_period_y5,       R.id.chart_period_max,
            R.id.chart_sma_d3,              R.id.chart_sma_d18,         R.id.chart_sma_d38,          R.id.chart_sma_d90,            R.id.chart_sma_d200
    };

    /////////////////////////////////////////////////////////////////////////
    // Static Classes
    /////////////////////////////////////////////////////////////////////////

    public static interface ChartConfigurationListener {

        /**
         * The chart configuration has changed and you must redraw the chart if
         * you have to display one.
         *
         * @param configuration the new configuration
         */
        public void onChartConfigurationChanged(final ChartConfiguration configuration);
    }

    /////////////////////////////////////////////////////////////////////////
    // Fields
    /////////////////////////////////////////////////////////////////////////

    private ChartConfigurationListener listener;
    /**
     * This is the single mutable configuration owned by the fragment. It is passed by reference to
     * the listener on every change, so anything a receiver writes into it stays on this object;
     * ChartFragment.setChartConfiguration, for one, writes width and height into whatever
     * configuration it is given.
     */
    private ChartConfigurationImpl configuration;

    /////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////

    public ChartControlFragment() {
        super();

        // The configuration is created in the constructor rather than in onCreateView, so its
        // values exist before any view or data. They also survive view recreation for as long as
        // this fragment instance lives.
        configuration = new ChartConfigurationImpl();
        // LINE over D1 stays in effect until the user clicks a button or a JSON reply resolves a
        // period.
        configuration.setChartType(ChartType.LINE);
        configuration.setChartPeriod(ChartPeriod.D1);
    }

    /////////////////////////////////////////////////////////////////////////
    // Lifecycle
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast runs on every attach, so a host that does not implement
        // ChartConfigurationListener fails here rather than at the first configuration change. The
        // rethrown exception only adds the activity's text to the message.
        try {
            listener = (ChartConfigurationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ChartConfigurationListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_chart_control, container, false);

        // Registering through the shared array is what routes these clicks to onClick below. A new
        // button needs its id added here both to become clickable and to be cleared by
        // unselectAllButtons.
        for (int id : BUTTON_RES_IDS) {
            ViewUtils.makeClickable(view, id, R.drawable.selector_click_default, this);
        }

        return view;
    }

    /////////////////////////////////////////////////////////////////////////
    // Data
    /////////////////////////////////////////////////////////////////////////

    @Override
    protected void registerData() {
        // super runs first here, and unregisterData calls super last, so this subscription is
        // nested inside the base class's own registration.
        super.registerData();

        // Register for data
        final Identifier identifier = ((AbstractRootActivity) getActivity()).getIdentifier();
        // The hosting activity must be an AbstractRootActivity; its identifier selects the
        // instrument whose chart analysis is requested.
        final Url url = Source.INSTRUMENT_CHART_ANALYSIS.map(identifier);
        // The chart variant is set on the URL in place before it is handed to DataProvider.
        // ChartFragment builds its URL the same way.
        UrlUtils.setDefaultChartVariant(url);

        // Subscribe for data
        DataProvider.subscribe(url, this);
    }

    /**
     * Unsubscribing passes only the consumer, not a URL, so the subscription held by this fragment
     * is dropped before the base class tears down.
     */
    @Override
    protected void unregisterData() {
        // Unsubscribe from data
        DataProvider.unsubscribe(this);

        super.unregisterData();
    }

    @Override
    public boolean handleJson(JSONObject json, Url url, int httpStatusCode) {
        // A null body leaves the labels, configuration and button state unchanged, but the method
        // still returns true.
        if (json != null) {
            // Got data
            ChartAnalysis analysis = new JsonChartAnalysis(json);
            // The labels are filled only when the analysis carries a quote; otherwise the earlier
            // text stays.
            Quote quote = analysis.getQuote();
            if (quote != null) {
                View view = getView();
                // Each label falls back to string_empty when its value is missing. pct and abs are
                // both coloured from the same performance value, so the two labels always share a
                // colour.
                TextViewUtils.setText(view, R.id.name, quote.getName(), R.string.string_empty);
                TextViewUtils.setText(view, R.id.pct, quote.getPerformancePct(), R.string.string_empty);
                TextViewUtils.setText(view, R.id.abs, quote.getPerformanceAbs(), R.string.string_empty);
                ColorUtils.setTextColor(view, R.id.pct, quote.getPerformance());
                ColorUtils.setTextColor(view, R.id.abs, quote.getPerformance());
            }

            Chart chart = analysis.getChart();
            // The period is chosen in order. First comes a PERIOD extra on the activity's intent,
            // if ChartPeriod.getBy resolves it. Next comes the chart's default period, and failing
            // both, the current period stays. For example, with no extra and a chart default of
            // Y1, D1 becomes Y1; with neither, D1 or the user's last click survives. Because this
            // runs on every reply, a period the user picked is replaced again whenever a later
            // reply resolves one.
            ChartPeriod chartPeriod = ChartPeriod.getBy(getActivity().getIntent().getStringExtra(Parameter.PERIOD.name()));

            if (null == chartPeriod) {
                chartPeriod = chart != null ? chart.getDefaultPeriod() : null;
            }

            if (null != chartPeriod) {
                configuration.setChartPeriod(chartPeriod);
            }

            // This runs even when the period did not change, so every non-null reply repaints the
            // buttons and notifies the listener.
            checkConfiguration();
        }

        return true;
    }

    /////////////////////////////////////////////////////////////////////////
    // Events
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        // Ids not listed here change nothing, but checkConfiguration still runs afterwards. Type
        // and period buttons replace the current value, while SMA buttons toggle an indicator on
        // or off through toggleChartIndicator.
        switch (view.getId()) {
            case R.id.chart_period_d1:
                configuration.setChartPeriod(ChartPeriod.D1);
                break;
            case R.id.chart_period_m1:
                configuration.setChartPeriod(ChartPeriod.M1);
                break;
            case R.id.chart_period_m6:
                configuration.setChartPeriod(ChartPeriod.M6);
                break;
            case R.id.chart_period_max:
                configuration.setChartPeriod(ChartPeriod.MAX);
                break;
            case R.id.chart_period_w1:
                configuration.setChartPeriod(ChartPeriod.W1);
                break;
            case R.id.chart_period_y1:
                configuration.setChartPeriod(ChartPeriod.Y1);
                break;
            case R.id.chart_period_y5:
                configuration.setChartPeriod(ChartPeriod.Y5);
                break;
            case R.id.chart_sma_d18:
                configuration.toggleChartIndicator(ChartIndicator.SMA_D18);
                break;
            case R.id.chart_sma_d200:
                configuration.toggleChartIndicator(ChartIndicator.SMA_D200);
                break;
            case R.id.chart_sma_d3:
                configuration.toggleChartIndicator(ChartIndicator.SMA_D3);
                break;
            case R.id.chart_sma_d38:
                configuration.toggleChartIndicator(ChartIndicator.SMA_D38);
                break;
            case R.id.chart_sma_d90:
                configuration.toggleChartIndicator(ChartIndicator.SMA_D90);
                break;
            case R.id.chart_type_candlestick:
                configuration.setChartType(ChartType.CANDLESTICK);
                break;
            case R.id.chart_type_line:
                configuration.setChartType(ChartType.LINE);
                break;
            case R.id.chart_type_mountain:
                configuration.setChartType(ChartType.MOUNTAIN);
                break;
            case R.id.chart_type_ohlc:
                configuration.setChartType(ChartType.OHLC);
                break;
            case R.id.chart_type_step:
                configuration.setChartType(ChartType.STEP);
                break;
        }

        // This runs after every click, matched or not, so the selected state and the listener
        // always follow the configuration.
        checkConfiguration();
    }

    /////////////////////////////////////////////////////////////////////////
    // Helper Methods
    /////////////////////////////////////////////////////////////////////////

    private void unselectAllButtons() {
        // Every button in BUTTON_RES_IDS is cleared so checkConfiguration can then select only the
        // current type, period and indicator; without this, earlier selections would stay
        // highlighted.
        final View view = getView();
        for (int id : BUTTON_RES_IDS) {
            ViewUtils.findViewById(view, id).setSelected(false);
        }
    }

    /**
     * The whole selected state is re-derived from configuration each time instead of flipping
     * single buttons, and then the listener is notified. It reads the fragment's view, and is
     * called only from onClick and handleJson.
     */
    private void checkConfiguration() {
        unselectAllButtons();
        final View view = getView();

        // A null type leaves all type buttons unselected; each enum case maps to one button id.
        ChartType chartType = configuration.getChartType();
        if (chartType != null) {
            switch (chartType) {
                case LINE:
                    ViewUtils.findViewById(view, R.id.chart_type_line).setSelected(true);
                    break;
                case MOUNTAIN:
                    ViewUtils.findViewById(view, R.id.chart_type_mountain).setSelected(true);
                    break;
                case CANDLESTICK:
                    ViewUtils.findViewById(view, R.id.chart_type_candlestick).setSelected(true);
                    break;
                case OHLC:
                    ViewUtils.findViewById(view, R.id.chart_type_ohlc).setSelected(true);
                    break;
                case STEP:
                    ViewUtils.findViewById(view, R.id.chart_type_step).setSelected(true);
                    break;
            }
        }

        // Periods use the same mapping; for example, after handleJson sets Y1, only
        // chart_period_y1 ends up selected.
        ChartPeriod chartPeriod = configuration.getChartPeriod();
        if (chartPeriod != null) {
            switch (chartPeriod) {
                case D1:
                    ViewUtils.findViewById(view, R.id.chart_period_d1).setSelected(true);
                    break;
                case W1:
                    ViewUtils.findViewById(view, R.id.chart_period_w1).setSelected(true);
                    break;
                case M1:
                    ViewUtils.findViewById(view, R.id.chart_period_m1).setSelected(true);
                    break;
                case M6:
                    ViewUtils.findViewById(view, R.id.chart_period_m6).setSelected(true);
                    break;
                case Y1:
                    ViewUtils.findViewById(view, R.id.chart_period_y1).setSelected(true);
                    break;
                case Y5:
                    ViewUtils.findViewById(view, R.id.chart_period_y5).setSelected(true);
                    break;
                case MAX:
                    ViewUtils.findViewById(view, R.id.chart_period_max).setSelected(true);
                    break;
            }
        }

        // Only the single indicator returned by getChartIndicator is highlighted here, even though
        // clicks toggle indicators one at a time.
        ChartIndicator chartIndicator = configuration.getChartIndicator();
        if (chartIndicator != null) {
            switch (chartIndicator) {
                case SMA_D3:
                    ViewUtils.findViewById(view, R.id.chart_sma_d3).setSelected(true);
                    break;
                case SMA_D18:
                    ViewUtils.findViewById(view, R.id.chart_sma_d18).setSelected(true);
                    break;
                case SMA_D38:
                    ViewUtils.findViewById(view, R.id.chart_sma_d38).setSelected(true);
                    break;
                case SMA_D90:
                    ViewUtils.findViewById(view, R.id.chart_sma_d90).setSelected(true);
                    break;
                case SMA_D200:
                    ViewUtils.findViewById(view, R.id.chart_sma_d200).setSelected(true);
                    break;
            }
        }

        // The listener is assigned in onAttach. It receives this same configuration instance, not
        // a copy.
        if (listener != null) {
            listener.onChartConfigurationChanged(configuration);
        }

    }
}
