/*
 * Fetches the watchlist and portfolio info lists for one widget id and reports them to the host
 * activity once both are in. load() starts two Http.get requests together, and each receiver
 * stores its result through a setter. Both setters lead into checkInfoLists, so the callback fires
 * on whichever response arrives second. A failed request is replaced by a list built from null, so
 * one failure does not hold back the other. The widget id comes from create() and is kept across
 * recreation through the saved bundle.
 */
package de.pelreza.fragment.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.impl_json.portfolio.JsonPortfolioInfoList;
import de.pelreza.model.impl_json.watchlist.JsonWatchlistInfoList;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class WidgetSettingsInitFragment extends LoadingDataFragment {

    /**
     * The attached activity, null before onAttach and after onDetach; while it is null the error
     * fallback and the loaded callback are both skipped.
     */
    private WidgetSettingsController listener;
    private int appWidgetId;

    /**
     * Each list stays null until its request answers, and checkInfoLists treats null as still
     * loading.
     */
    private WatchlistInfoList wil;
    private PortfolioInfoList pil;


    /**
     * Android recreates fragments through this public no-argument constructor, so the widget id
     * must come from create() or from the saved bundle.
     */
    public WidgetSettingsInitFragment() {
        /* Empty */
    }

    private final HttpReceiver wlReceiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(final JSONObject json) {
            final JsonWatchlistInfoList wil = new JsonWatchlistInfoList(JsonUtils.getJSONArray(json, Parameter.WATCHLIST_INFO_LIST));
            setWatchlistInfoList(wil);
        }

        @Override
        public void onError(final int statusCode, final byte[] response) {
            // When this runs while detached the list stays null, so a later success of the other
            // request cannot complete the pair.
            if (listener != null) {
                setWatchlistInfoList(new JsonWatchlistInfoList(null));
            }
        }

    };

    private final HttpReceiver pfReceiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {
            final JsonPortfolioInfoList pil = new JsonPortfolioInfoList(JsonUtils.getJSONArray(json, Parameter.PORTFOLIO_INFO_LIST));
            setPortfolioInfoList(pil);
        }

        @Override
        public void onError(final int statusCode, final byte[] response) {
            if (listener != null) {
                setPortfolioInfoList(new JsonPortfolioInfoList(null));
            }
        }

    };


    public static WidgetSettingsInitFragment create(final int appWidgetId) {
        final WidgetSettingsInitFragment fragment = new WidgetSettingsInitFragment();
        fragment.appWidgetId = appWidgetId;
        return fragment;
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement WidgetSettingsController; otherwise attaching fails with a
            // message naming the activity class.
            listener = (WidgetSettingsController) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException("activity: " + ((activity != null) ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface WidgetSettingsController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Without saved state the id set by create() is kept; after recreation the field starts at
        // zero and is read back here.
        if (savedInstanceState != null) {
            appWidgetId = savedInstanceState.getInt("de.pelreza.widget.id");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
            load();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back.
        outState.putInt("de.pelreza.widget.id", appWidgetId);
    }

    private void load() {
        Http.get(Source.DEPOT_WATCHLIST_INFO_LIST.map(), wlReceiver);
        Http.get(Source.DEPOT_PORTFOLIO_INFO_LIST.map(), pfReceiver);
    }

    private void setWatchlistInfoList(final WatchlistInfoList wil) {
        this.wil = wil;
        checkInfoLists();
    }

    private void setPortfolioInfoList(final PortfolioInfoList pil) {
        this.pil = pil;
        checkInfoLists();
    }

    private void checkInfoLists() {
        // Results that arrive while detached are stored but not reported, and nothing reports them
        // later.
        if (wil != null && pil != null && listener != null) {
            listener.onWidgetSettingsLoaded(appWidgetId, wil, pil);
        }
    }

}
