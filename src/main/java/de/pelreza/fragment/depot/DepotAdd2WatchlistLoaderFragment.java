/*
 * Sends one HTTP request that adds an instrument, identified through its price, to a named
 * watchlist, and reports the outcome to the hosting activity. The factory puts the price and
 * watchlist straight into fields. onSaveInstanceState parks them in ParcelableCache, and
 * onCreateView takes them back after re-creation, before onActivityCreated calls load. The shared
 * receiver forwards success, or the error status, to the DepotAdd2Controller captured in onAttach.
 */
package de.pelreza.fragment.depot;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Price;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.ParcelableCache;

import org.json.JSONObject;

public class DepotAdd2WatchlistLoaderFragment extends LoadingDataFragment {
	private static final String S_KEY_BASE_DATA = "de.pelreza.depot.price";
	private static final String S_KEY_WATCHLIST_INFO = "de.pelreza.depot.watchlist_info";

	private Price price;
	private WatchlistInfo watchlistInfo;
	private DepotAdd2Controller listener;
	/**
	 * Success ignores the JSON body and hands back the watchlist the request was made for; an
	 * error passes on only the HTTP status.
	 */
	private final HttpReceiver receiver = new HttpJsonReceiver() {
		@Override
		public void onSuccess(JSONObject result) {
			if (listener != null) {
				listener.onDepotAdd2WatchlistSucceeded(watchlistInfo);
			}
		}

		@Override
		public void onError(int errorStatus, byte[] result) {
			if (listener != null) {
				listener.onDepotAdd2Failed(errorStatus);
			}
		}
	};

	/**
	 * The fields are not put into arguments, so after re-creation they exist only through the
	 * cache written in onSaveInstanceState.
	 */
	public static DepotAdd2WatchlistLoaderFragment create(WatchlistInfo watchlistInfo, Price price) {
		DepotAdd2WatchlistLoaderFragment fragment = new DepotAdd2WatchlistLoaderFragment();
		fragment.price = price;
		fragment.watchlistInfo = watchlistInfo;
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (DepotAdd2Controller) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null")
					+ " must implement fragments interface DepotAdd2Controller");
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A non-null savedInstanceState is not enough: the cache must still hold this fragment's
		// package, otherwise both fields stay null on the new instance.
		if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
			price = (Price) ParcelableCache.getInstance().getParcelableFromPackage(S_KEY_BASE_DATA, this);
			watchlistInfo = (WatchlistInfo) ParcelableCache.getInstance().getParcelableFromPackage(S_KEY_WATCHLIST_INFO, this);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ParcelableCache.getInstance().putParcelableIntoPackage(S_KEY_BASE_DATA, price, this);
		ParcelableCache.getInstance().putParcelableIntoPackage(S_KEY_WATCHLIST_INFO, watchlistInfo, this);
	}


	private void load() {
		// Without a price identifier or a watchlist nothing is requested, and the listener hears
		// neither success nor failure.
		if (price == null || price.getIdentifier() == null || watchlistInfo == null) {
			return;
		}

		final Url url = Source.DEPOT_WATCHLIST_POSITION_ADD.map();
		url.setQueryParameter(Parameter.NAME_DEPOT.map(watchlistInfo.getName()));
		// The identifier adds its own query parameters next to the depot name.
		price.getIdentifier().addQueryParameters(url);
		Http.get(url, receiver);
	}
}
