/*
 * Sends the request that adds an instrument notation to a watchlist, with optional upper and lower
 * price-alert limits, and tells the host activity whether it succeeded, failed or was cancelled.
 * onAttach binds the activity as controller, and onActivityCreated starts load. load either fires
 * an Http.get handled by the receiver or cancels at once. The receiver turns the HTTP result into
 * controller calls and uses the watchlist's value as the depot name.
 */
package de.pelreza.fragment.watchlist.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class WatchlistItemAdd2LoaderFragment extends LoadingDataFragment {

    private WatchlistItemAdd2Controller listener;
    
    private Identifier watchlist;
    private String idNotation;
    private String lowerLimit;
    private String upperLimit;
    private String isin;
    
    /**
     * Success reports the depot name and the isin given to create. Error reports the HTTP status
     * code, and the response body is not read. Both callbacks do nothing when no listener is
     * attached.
     */
    private HttpReceiver receiver = new HttpJsonReceiver() {
        @Override
        public void onSuccess(JSONObject data) {
        	String depotName = (watchlist != null ? watchlist.getValue() : null);
            if (listener != null) {
                listener.onWatchlistItemAdd2Succeeded(depotName, isin);
            }
        }

        @Override
        public void onError(int statusCode, byte[] responseBody) {
        	String depotName = (watchlist != null ? watchlist.getValue() : null);
            if (listener != null) {
                listener.onWatchlistItemAdd2Failed(statusCode, depotName);
            }
        }
    };



    /**
     * isin is not sent with the request; it is only handed back in the success callback.
     */
    public static WatchlistItemAdd2LoaderFragment create(Identifier watchlist, String idNotation, String lowerLimit, String upperLimit, String isin) {
        WatchlistItemAdd2LoaderFragment fragment = new WatchlistItemAdd2LoaderFragment();
        
        fragment.watchlist = watchlist;
    	fragment.idNotation = idNotation;
    	fragment.lowerLimit = lowerLimit;
    	fragment.upperLimit = upperLimit;
    	fragment.isin = isin;
        
        return fragment;
    }

    /**
     * A host that does not implement the controller fails here, with its class name in the
     * message, rather than later at the first callback.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (WatchlistItemAdd2Controller) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                                         + (activity != null ? activity.getClass().getCanonicalName() : "null")
                                         + " must implement fragments interface WatchlistItemAdd2Controller");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

	/**
	 * The request is started from here, so it runs each time the fragment's activity is created.
	 */
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}
	
	private void load() {
		// The request needs both a watchlist and a filled idNotation; otherwise the host is told
		// to cancel and nothing is sent. The limits are added only when filled: for example,
		// upperLimit "12.5" with a null lowerLimit adds only the upper alert parameter.
		if (watchlist != null && StringUtils.isFilled(idNotation)) {
			String depotName = (watchlist != null ? watchlist.getValue() : null);
            Url url = Source.DEPOT_WATCHLIST_POSITION_ADD.map();
            url.setQueryParameter(Parameter.NAME_DEPOT.map(depotName));
            url.setQueryParameter(Parameter.ID_NOTATION.map(idNotation));
            if (StringUtils.isFilled(upperLimit)) {
            	url.setQueryParameter(Parameter.UPPER_PRICE_ALERTING.map(upperLimit));
            }
            if (StringUtils.isFilled(lowerLimit)) {
            	url.setQueryParameter(Parameter.LOWER_PRICE_ALERTING.map(lowerLimit));
            }
            // The auth token is taken from the current activity, so this runs only after the
            // fragment is attached.
            UrlUtils.addAuthToken(url, getActivity());
            Http.get(url, receiver);
		} else {
            listener.onWatchlistItemAdd2Canceled();
		}
	}

}
