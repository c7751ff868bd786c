/*
 * Loads one watchlist, chosen by an identifier given to create, from the data source and passes
 * the parsed JsonWatchlist to the host activity. registerData subscribes only when an identifier
 * is present, adding the auth token, the default chart variant and the identifier value to the
 * URL. handleJson accepts only responses mapped to that source, and unregisterData ends the
 * subscription.
 */
package de.pelreza.fragment.watchlist;

import android.app.Activity;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.watchlist.JsonWatchlist;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistLoaderFragment extends LoadingDataFragment implements JsonConsumer {

    private WatchlistController listener;

    /**
     * Set only by create; when it is null, registerData subscribes to nothing and
     * onWatchlistLoaded never fires.
     */
    private Identifier watchlist;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (WatchlistController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistController");
        }
    }

    public static WatchlistLoaderFragment create(Identifier watchlist) {
        final WatchlistLoaderFragment fragment = new WatchlistLoaderFragment();
        fragment.watchlist = watchlist;
        return fragment;
    }

    @Override
    protected void registerData() {
        if (watchlist != null) {
            final Url url = Source.DEPOT_WATCHLIST.map();
            UrlUtils.addAuthToken(url, getActivity());
            UrlUtils.setDefaultChartVariant(url);
            url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(watchlist.getValue()));
            map(url, Source.DEPOT_WATCHLIST);
            DataProvider.subscribe(url, this);
        }
        // Runs whether or not a subscription was made, so the base class registration proceeds
        // even when the identifier is missing.
        super.registerData();
    }

    @Override
    protected void unregisterData() {
        // Unsubscribes this consumer as a whole rather than a single URL, which also holds when
        // nothing was subscribed.
        DataProvider.unsubscribe(this);
        super.unregisterData();
    }

    //
    // Connectify
    //

    @Override
    public boolean handleJson(JSONObject data, Url url) {
        if (maps(url, Source.DEPOT_WATCHLIST)) {
            return this.handleWatchlist(data);
        }
        return false;
    }

    /**
     * Null payloads are skipped, and the method returns false in every case.
     */
    private boolean handleWatchlist(JSONObject json) {
        if (json != null) {
            JsonWatchlist jsonWatchlist = new JsonWatchlist(json);
            listener.onWatchlistLoaded(jsonWatchlist);
        }
        return false;
    }
}
