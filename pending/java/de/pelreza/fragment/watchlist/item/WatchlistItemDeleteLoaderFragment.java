/*
 * Deletes one watchlist position through a GET request and reports the outcome to the host
 * activity. create stores the position, and onAttach binds the activity as controller.
 * onActivityCreated runs load, which builds the URL from the position's depot and id. The receiver
 * maps the HTTP result onto the controller's success or failure callback.
 */
package de.pelreza.fragment.watchlist.item;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistItemDeleteLoaderFragment extends LoadingDataFragment {

	private WatchlistItemDeleteController listener;
	
	private WatchlistPosition position;
	
    /**
     * On success the name falls back to null but the isin falls back to an empty string when there
     * is no position. On error the status code and name are reported. Both callbacks skip when the
     * listener is null.
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject data) {
        	String name = (position != null ? position.getName() : null);
        	String isin = (position != null ? position.getIsin() : "");
            if (listener != null) {
                listener.onWatchlistItemDeleteSucceeded(name, isin);
            }
        }

        @Override
        public void onError(int statusCode, byte[] responseBody) {
        	String name = (position != null ? position.getName() : null);
            if (listener != null) {
                listener.onWatchlistItemDeleteFailed(statusCode, name);
            }
        }
    };


	public static WatchlistItemDeleteLoaderFragment create(WatchlistPosition position) {
		WatchlistItemDeleteLoaderFragment fragment = new WatchlistItemDeleteLoaderFragment();
		fragment.position = position;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        try {
        	listener = (WatchlistItemDeleteController) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface WatchlistItemDeleteController");
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}

	/**
	 * Without a position id the method returns before any request, so the host gets neither a
	 * success nor a failure callback.
	 */
	private void load() {
		Integer idPosition = (position != null ? position.getIdPosition() : null);
		if (idPosition == null) {
			return;
		}
		// The depot is optional here; without one, the depot-name parameter is mapped from null.
		Identifier depot = (position != null ? position.getDepot() : null);
        Url url = Source.DEPOT_WATCHLIST_POSITION_DELETE.map();
        url.setQueryParameter(Parameter.NAME_DEPOT.map(depot != null ? depot.getValue() : null));
        // The request is skipped above when the position or its idPosition is missing.
        url.setQueryParameter(Parameter.ID_POSITION.map(idPosition.intValue()));
        UrlUtils.addAuthToken(url, getActivity());
        Http.get(url, receiver);
	}

}
