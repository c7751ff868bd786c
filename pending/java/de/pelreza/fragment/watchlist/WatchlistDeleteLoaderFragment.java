/*
 * Deletes a watchlist on the server and reports the result, with the watchlist's name, to the
 * hosting activity. The watchlist travels in the fragment arguments and is read back in
 * onActivityCreated just before load sends the request. The receiver forwards success, or the HTTP
 * status on failure, to the controller that onAttach sets and onDetach clears.
 */
package de.pelreza.fragment.watchlist;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistDeleteLoaderFragment extends LoadingDataFragment {

    /**
     * Non-null only between onAttach and onDetach; a response arriving after detach is dropped by
     * the receiver's null checks.
     */
    private WatchlistDeleteController listener;

    /**
     * Filled from the arguments in onActivityCreated, so it is null before that call.
     */
    private Watchlist watchlist;

    public WatchlistDeleteLoaderFragment() {
        super();
    }

    /**
     * watchlist must be non-null because load() and both callbacks call getName() on it. It is
     * passed through the arguments Bundle so that it is still there when the fragment is re-created.
     */
    public static WatchlistDeleteLoaderFragment create(Watchlist watchlist) {
        WatchlistDeleteLoaderFragment fragment = new WatchlistDeleteLoaderFragment();
        Bundle args = new Bundle();
        args.putParcelable("de.pelreza.key.extra.WATCHLIST", watchlist);
        fragment.setArguments(args);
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
            this.listener = (WatchlistDeleteController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: " + (activity != null ? activity.getClass()
                    .getCanonicalName() : "null") + " must implement fragments interface WatchlistDeleteController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the receiver from calling into an activity the fragment has
        // left.
        this.listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key must match the one used in create; requireArguments throws IllegalStateException
        // when no arguments were set, so a fragment built with the plain constructor fails here.
        this.watchlist = requireArguments().getParcelable("de.pelreza.key.extra.WATCHLIST");
        this.load();
    }

    /*
     * #############################################################################################
     * Connectify
     */

    /**
     * Receiver for watchlist delete
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject data) {
            // The name is read before the listener check, so it is taken even when no listener is
            // attached.
            final String info = watchlist.getName();
            if (listener != null) {
                listener.onWatchlistDeleteSucceeded(info);
            }
        }

        @Override
        public void onError(int httpStatus, byte[] data) {
            final String info = watchlist.getName();
            if (listener != null) {
                listener.onWatchlistDeleteFailed(httpStatus, info);
            }
        }
    };

    /**
     * Creates network request to watchlist delete service
     */
    private void load() {
        // A missing parcelable in the arguments leaves watchlist null; then no request is sent and
        // no callback fires.
        if (watchlist == null) {
            return;
        }
        final Url url = Source.DEPOT_WATCHLIST_DELETE.map();
        url.setQueryParameter(Parameter.NAME_DEPOT.map(watchlist.getName()));
        UrlUtils.addAuthToken(url, getActivity());
        Http.get(url, receiver);
    }

}
