/*
 * Shows a chart image downloaded for the hosting activity's instrument. It needs two inputs that
 * can arrive in either order: the chart analysis from a DataProvider subscription, and a
 * ChartConfiguration pushed in through setChartConfiguration. Whichever arrives last triggers
 * drawChartIfAllDataIsAvailable. That method builds an image URL via ChartUtils, shows the loading
 * indicator and fetches the image over Http into a new ChartReceiver. It retires any previous
 * receiver first, so only the newest request updates the view.
 */
package de.pelreza.fragment.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.chart.ChartAnalysis;
import de.pelreza.model.chart.ChartConfiguration;
import de.pelreza.model.impl_json.chart.JsonChartAnalysis;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Http;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.HttpResponse;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.ChartUtils;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.UrlUtils;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;

public class ChartFragment extends AbstractFragment implements Constants, JsonConsumer {

    /////////////////////////////////////////////////////////////////////////
    // Static Classes
    /////////////////////////////////////////////////////////////////////////

    private static class ChartReceiver extends HttpReceiver {
        ImageView image;
        View indicator;
        /**
         * This flag is cleared by setActive(false) when a newer request replaces this receiver.
         * While it is false, late responses touch neither the indicator nor the image.
         */
        boolean active;

        private ChartReceiver(ImageView image, View indicator) {
            this.image = image;
            this.indicator = indicator;
            active = true;
        }

        @Override
        public void onResponse(String url, HttpResponse response) {
            // super runs first regardless of state. The indicator is then hidden on any response,
            // success or not, but only by the current receiver, so a stale one cannot hide the
            // indicator of the request that replaced it.
            super.onResponse(url, response);
            if (active && indicator != null) {
                indicator.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onSuccess(byte[] content) {
            if (content != null && active) {
                // The response bytes are decoded in memory, and the resulting bitmap replaces
                // whatever the view showed before.
                Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(content));
                image.setImageBitmap(bitmap);
            }
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Fields
    /////////////////////////////////////////////////////////////////////////

    private ChartConfiguration chartConfiguration;
    /**
     * The last parsed analysis is kept so a later setChartConfiguration can draw without waiting
     * for new data.
     */
    private ChartAnalysis chartAnalysis;

    /**
     * This holds the receiver of the request in flight, kept so it can be deactivated when a new
     * request starts.
     */
    private ChartReceiver receiver;

    /////////////////////////////////////////////////////////////////////////
    // Lifecycle
    /////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chart, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.loading_indicator);

        return view;
    }

    /////////////////////////////////////////////////////////////////////////
    // Data
    /////////////////////////////////////////////////////////////////////////

    @Override
    protected void registerData() {
        super.registerData();

        // Get data
        final Identifier identifier = ((AbstractRootActivity) getActivity()).getIdentifier();
        // Same source and chart variant as ChartControlFragment, so both fragments subscribe to
        // the same analysis URL.
        final Url url = Source.INSTRUMENT_CHART_ANALYSIS.map(identifier);
        UrlUtils.setDefaultChartVariant(url);

        // Subscribe for data
        DataProvider.subscribe(url, this);
    }

    @Override
    protected void unregisterData() {
        // Unsubscribe from data
        DataProvider.unsubscribe(this);

        super.unregisterData();
    }

    @Override
    public boolean handleJson(JSONObject json, Url url, int httpStatusCode) {
        // Each non-null reply replaces the stored analysis and redraws; a null body keeps the
        // previous chart.
        if (json != null) {
            // Got data
            chartAnalysis = new JsonChartAnalysis(json);

            // Draw chart
            drawChartIfAllDataIsAvailable();
        }

        return true;
    }

    /////////////////////////////////////////////////////////////////////////
    // Draw Chart
    /////////////////////////////////////////////////////////////////////////

    public void setChartConfiguration(ChartConfiguration chartConfiguration) {
        // The reference is stored, not a copy, and drawing below writes width and height into this
        // same object.
        this.chartConfiguration = chartConfiguration;

        // Draw chart
        drawChartIfAllDataIsAvailable();
    }

    private void drawChartIfAllDataIsAvailable() {
        // The chart is drawn only once both inputs exist. For example, a configuration set before
        // the first reply is held until handleJson supplies the analysis.
        if (chartAnalysis != null && chartConfiguration != null) {
            final View view = getView();
            final ImageView imageView = (ImageView) view.findViewById(R.id.image);
            final View loadingIndicatorView = view.findViewById(R.id.loading_indicator);

            // Add more configuration values
            if (imageView != null) {
                // The image view's current size is written into the configuration so
                // ChartUtils.createUrl sees it.
                chartConfiguration.setWidth(imageView.getWidth());
                chartConfiguration.setHeight(imageView.getHeight());
            }

            // Create chart url and receiver
            final Url url = ChartUtils.createUrl(getActivity(), chartAnalysis.getChart(), chartConfiguration);
            // A null URL from ChartUtils leaves the current image, receiver and indicator as they
            // are.
            if (url != null) {
                if (receiver != null) {
                    // The old receiver is deactivated before it is replaced, so a slower earlier
                    // response cannot overwrite the newer chart or hide the new request's
                    // indicator.
                    receiver.setActive(false);
                }
                receiver = new ChartReceiver(imageView, loadingIndicatorView);

                // Start loading
                loadingIndicatorView.setVisibility(View.VISIBLE);

                // The indicator was made visible just before this request starts, and
                // ChartReceiver.onResponse hides it again.
                Http.get(url, receiver);
            }
        }
    }
}
