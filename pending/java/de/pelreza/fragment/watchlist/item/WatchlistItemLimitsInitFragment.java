/*
 * Loads the current price of a watchlist position's instrument so the host activity can work on
 * that position's limits. The position comes from create, or after recreation from
 * ParcelableCache, where onSaveInstanceState stores it. registerData subscribes to the price
 * source for the position's identifier. handleJson wraps each response as a price and hands it to
 * the controller together with the position.
 */
package de.pelreza.fragment.watchlist.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.impl_json.JsonPrice;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;

import org.json.JSONObject;

public class WatchlistItemLimitsInitFragment extends LoadingDataFragment implements JsonConsumer {

    private WatchlistItemLimitsController listener;
    
    private WatchlistPosition position;
    

    public static WatchlistItemLimitsInitFragment create(WatchlistPosition position) {
    	WatchlistItemLimitsInitFragment fragment = new WatchlistItemLimitsInitFragment();
		fragment.position = position;
        return fragment;
    }

    /**
     * The cast fails fast with the host's class name if the activity does not implement the limits
     * controller.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	listener = (WatchlistItemLimitsController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface WatchlistItemLimitsController");
        }
    }
    
    /**
     * Both the position and its identifier are required, because registerData builds the price URL
     * from that identifier.
     */
    public static final boolean isValid(WatchlistPosition position) {
        return (position != null) && (position.getIdentifier() != null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached position replaces the one from create only when saved state exists and the
        // cache holds a package for this fragment.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
        	position = (WatchlistPosition) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.position", this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.position", position, this);
    }

    @Override protected void registerData() {
        super.registerData();
        // With no position nothing is subscribed, so handleJson never runs and the host gets no
        // callback.
        if (position != null) {
            DataProvider.subscribe(Source.PRICE.map(position.getIdentifier()), this);
        }
    }

    @Override protected void unregisterData() {
        DataProvider.unsubscribe(this);
    }

    /**
     * The price is read from the response under Parameter.PRICE. A null response is ignored, and
     * false is returned in all cases.
     */
    @Override public boolean handleJson(JSONObject data, Url url) {
        if (data != null) {
        	listener.onWatchlistItemLimits(position, new JsonPrice(data, Parameter.PRICE));
        }
        return false;
    }
}
