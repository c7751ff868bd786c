/*
 * Subscribes to the watchlist overview data source and turns each matching JSON response into a
 * JsonWatchlistInfoList that it hands to the host activity. registerData builds the authenticated
 * URL, records its mapping to the source and subscribes. handleJson checks that mapping before
 * parsing, and unregisterData ends the subscription.
 */
package de.pelreza.fragment.watchlist;

import android.app.Activity;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.impl_json.watchlist.JsonWatchlistInfoList;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistInfoListLoaderFragment extends LoadingDataFragment implements JsonConsumer {

    private WatchlistInfoController listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (WatchlistInfoController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistController");
        }
    }

    @Override
    protected void registerData() {
        // The URL carries the auth token and no other query parameters.
        final Url url = Source.DEPOT_WATCHLIST_INFO_LIST.map();
        UrlUtils.addAuthToken(url, getActivity());
        // Records which source the URL belongs to so that handleJson can recognise the response
        // through maps.
        map(url, Source.DEPOT_WATCHLIST_INFO_LIST);
        DataProvider.subscribe(url, this);
        // The subscription is made before the superclass registration runs.
        super.registerData();
    }

    @Override
    protected void unregisterData() {
        DataProvider.unsubscribe(this);
        super.unregisterData();
    }

    //
    // Connectify
    //

    @Override
    public boolean handleJson(JSONObject data, Url url) {
        if (maps(url, Source.DEPOT_WATCHLIST_INFO_LIST)) {
            return this.handleWatchlistInfoList(data);
        }
        return false;
    }

    /**
     * A null payload is ignored; the list is parsed from the Parameter.WATCHLIST_INFO_LIST section
     * of the JSON. Returns false whether or not anything was delivered.
     */
    private boolean handleWatchlistInfoList(JSONObject json) {
        if (json != null) {
            JsonWatchlistInfoList jsonWatchlistInfoList = new JsonWatchlistInfoList(json,
                    Parameter.WATCHLIST_INFO_LIST);
            listener.onWatchlistInfoListLoaded(jsonWatchlistInfoList);
        }
        return false;
    }
}
