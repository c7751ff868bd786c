/*
 * Loads, in parallel, the price for one identifier and the user's depot watchlist and portfolio
 * lists, and hands all three to the host activity once every one has arrived. Each of the three
 * receivers parses its reply and stores it through a setter that rechecks completeness, so the
 * replies may come back in any order. Any error reports its type through onDepotAdd2Failed. Only
 * the identifier survives recreation, through ParcelableCache, and loading starts again in
 * onActivityCreated.
 */
package de.pelreza.fragment.depot;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.model.impl_json.JsonPrice;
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
import de.pelreza.utils.ParcelableCache;

import org.json.JSONObject;

public class DepotAdd2InitFragment extends LoadingDataFragment {

    private DepotAdd2Controller listener;

    private Identifier identifier;

    private Price price;
    private WatchlistInfoList wil;
    private PortfolioInfoList pil;

    private String extributor;

    private final HttpReceiver priceReceiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {
            // The price is parsed from the reply's PRICE entry into a JsonPrice.
            final Price price = new JsonPrice(json, Parameter.PRICE);
            setPrice(price);
        }

        @Override
        public void onError(int type, byte[] response) {
            if (listener != null) {
                listener.onDepotAdd2Failed(type);
            }
        }
    };

    private final HttpReceiver wlReceiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {
            // The list is built from the array under WATCHLIST_INFO_LIST; the portfolio receiver
            // does the same with its own key.
            final WatchlistInfoList wil = new JsonWatchlistInfoList(JsonUtils.getJSONArray(json, Parameter.WATCHLIST_INFO_LIST));
            setWatchlistInfoList(wil);
        }

        @Override
        public void onError(int type, byte[] response) {
            if (listener != null) {
                listener.onDepotAdd2Failed(type);
            }
        }
    };

    private final HttpReceiver pfReceiver = new HttpJsonReceiver() {

        @Override
        public void onSuccess(JSONObject json) {
            final PortfolioInfoList pil = new JsonPortfolioInfoList(JsonUtils.getJSONArray(json, Parameter.PORTFOLIO_INFO_LIST));
            setPortfolioInfoList(pil);
        }

        @Override
        public void onError(int type, byte[] response) {
            if (listener != null) {
                listener.onDepotAdd2Failed(type);
            }
        }
    };

    /**
     * Stores the identifier used to build the price request; only that identifier is later saved
     * to the cache.
     */
    public static DepotAdd2InitFragment create(Identifier identifier, String extributor) {
        DepotAdd2InitFragment f = new DepotAdd2InitFragment();
        f.identifier = identifier;
        f.extributor = extributor;
        return f;
    }

    // ACTIVITY CALLBACKS

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DepotAdd2Controller) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface DepotAdd2Controller");
        }
    }

    // FRAGMENT CALLBACKS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs before onActivityCreated, so a restored identifier is in place when
        // load builds the price request.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            // restore the input data kept in the ParcelableCache
            identifier = (Identifier) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.identifier", this);
        }
        // The view itself comes entirely from LoadingDataFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.identifier", identifier, this);
    }

    // DATA LOADING CALLBACKS

    private void load() {
        // All three requests start at once, without waiting on each other; the watchlist and
        // portfolio sources take no identifier.
        Http.get(Source.PRICE.map(identifier), priceReceiver);
        Http.get(Source.DEPOT_WATCHLIST_INFO_LIST.map(), wlReceiver);
        Http.get(Source.DEPOT_PORTFOLIO_INFO_LIST.map(), pfReceiver);
    }

    // UTILS

    private void setPrice(Price price) {
        // Every setter stores its value and then rechecks, so whichever reply comes last triggers
        // the hand-off.
        this.price = price;
        checkInfoLists();
    }

    private void setWatchlistInfoList(WatchlistInfoList wil) {
        this.wil = wil;
        checkInfoLists();
    }

    private void setPortfolioInfoList(PortfolioInfoList pil) {
        this.pil = pil;
        checkInfoLists();
    }

    // notifies the listener once all three requests have delivered their data
    private void checkInfoLists() {
        // A failed request leaves its field null, so onDepotAdd2 is not called; each error
        // callback reports on its own, so up to three failures can reach the listener.
        if (price != null && wil != null && pil != null) {
            listener.onDepotAdd2(price, wil, pil);
        }
    }

}
