/*
 * Sends a watchlist position's upper and lower price-alert limits to the server and reports the
 * result to the hosting activity. create stores the inputs in fields, onAttach binds the activity
 * as WatchlistItemLimitsController, onCreateView restores the fields after recreation, and
 * onActivityCreated runs load. The answer to load's GET reaches receiver, which forwards it to the
 * controller with the position name.
 */
package de.pelreza.fragment.watchlist.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistItemLimitsLoaderFragment extends LoadingDataFragment {

    private WatchlistItemLimitsController listener;
    private WatchlistPosition position;
    private String upper;
    private String lower;

    /**
     * Inputs live in fields, not in an arguments Bundle, so after recreation they come back only
     * through onSaveInstanceState and the restore in onCreateView.
     */
    public static WatchlistItemLimitsLoaderFragment create(WatchlistPosition position, String upper, String lower) {
        WatchlistItemLimitsLoaderFragment fragment = new WatchlistItemLimitsLoaderFragment();
        fragment.position = position;
        fragment.upper = upper;
        fragment.lower = lower;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (WatchlistItemLimitsController) activity;
        } catch (final ClassCastException e) {
            // Fails at attach time and names the activity class, instead of failing at the first
            // callback.
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface " + WatchlistItemLimitsController.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores only when there is saved state and a cache entry for this fragment. A
        // system-recreated fragment without that entry keeps position null, so load sends nothing.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            this.position = (WatchlistPosition) ParcelableCache.getInstance()
                    .getParcelableFromPackage("de.pelreza.watchlist.position", this);
            this.upper = savedInstanceState.getString("de.pelreza.watchlist.limit.upper", null);
            this.lower = savedInstanceState.getString("de.pelreza.watchlist.limit.lower", null);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.position", this.position,
                this);
        outState.putString("de.pelreza.watchlist.limit.upper", upper);
        outState.putString("de.pelreza.watchlist.limit.lower", lower);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so load uses the restored values, and load runs again on every
        // recreation.
        load();
    }

    private void load() {
        // The depot value feeds the query, so without a position or a depot no request is made and
        // the controller never hears back.
        if (position == null) {
            return;
        }
        if (position.getDepot() == null) {
            return;
        }

        Url url = Source.DEPOT_WATCHLIST_POSITION_LIMITS.map();
        url.setQueryParameter(Parameter.NAME_DEPOT.map(position.getDepot().getValue()));
        url.setQueryParameter(Parameter.ID_NOTATION.map(position.getIdNotation()));
        // A limit that StringUtils.isFilled rejects is sent as the literal _NULL_, so both
        // parameters are always present. For example, upper "120" and lower "" send 120 and
        // _NULL_.
        url.setQueryParameter(Parameter.UPPER_PRICE_ALERTING.map(StringUtils.isFilled(upper) ? upper : "_NULL_"));
        url.setQueryParameter(Parameter.LOWER_PRICE_ALERTING.map(StringUtils.isFilled(lower) ? lower : "_NULL_"));

        UrlUtils.addAuthToken(url, getActivity());

        Http.get(url, receiver);
    }

    /**
     * Reads position and listener when the response arrives. The name is null when there is no
     * position, and nothing is reported if no listener was set.
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject responseObject) {
            final String name = (position != null) ? position.getName() : null;

            if (null != listener) {
                listener.onWatchlistItemLimitsSucceeded(name);
            }
        }

        @Override
        public void onError(int status, byte[] response) {

            final String name = (position != null) ? position.getName() : null;

            if (null != listener) {
                listener.onWatchlistItemLimitsFailed(status, name);
            }
        }
    };
}
