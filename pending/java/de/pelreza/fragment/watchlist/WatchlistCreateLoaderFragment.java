/*
 * Asks the server to create a watchlist with a given name and tells the hosting activity whether
 * it worked. create stores the name, and onAttach casts the activity to the controller.
 * onActivityCreated then sends the request, and the receiver reports success, or failure with the
 * HTTP status, both carrying the requested name.
 */
package de.pelreza.fragment.watchlist;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistCreateLoaderFragment extends LoadingDataFragment {

    /**
     * Set in onAttach, so it is in place before onActivityCreated sends the request.
     */
    private WatchlistCreateController listener;

    /**
     * Sent as the depot name and echoed back in both callbacks.
     */
    private String name;

    public WatchlistCreateLoaderFragment() {
        super();
    }

    public static WatchlistCreateLoaderFragment create(String name) {
        WatchlistCreateLoaderFragment fragment = new WatchlistCreateLoaderFragment();
        fragment.name = name;
        return fragment;
    }

    /*
     * #############################################################################################
     * Fragment
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (WatchlistCreateController) activity;
        } catch (ClassCastException e) {
            // The cast fails at attach time, so a host that lacks the controller is reported with
            // its class name instead of failing later inside a callback.
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistController");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.load();
    }

    /*
     * #############################################################################################
     * Connectify
     */

    /**
     * Receiver for watchlist create
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject data) {
            final String info = name;
            if (listener != null) {
                listener.onWatchlistCreateSucceeded(info);
            }
        }

        @Override
        public void onError(int httpStatus, byte[] data) {
            final String info = name;
            if (listener != null) {
                listener.onWatchlistCreateFailed(httpStatus, info);
            }
        }
    };

    /**
     * Creates network request to watchlist create service
     */
    private void load() {
        // The name becomes the depot-name query parameter and the auth token is added from the
        // activity before the GET is queued; each call sends a new request.
        final Url url = Source.DEPOT_WATCHLIST_CREATE.map();
        url.setQueryParameter(Parameter.NAME_DEPOT.map(name));
        UrlUtils.addAuthToken(url, getActivity());
        Http.get(url, receiver);
    }

}
