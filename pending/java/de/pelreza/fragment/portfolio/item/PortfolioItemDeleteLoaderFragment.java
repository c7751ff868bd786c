/*
 * Sends a delete request for one portfolio position and reports the outcome to the hosting
 * activity. create sets the position, onAttach binds the activity as
 * PortfolioItemDeleteController, and once the activity is created load builds an authenticated URL
 * and fires an Http GET. The JSON receiver then forwards the position's name, plus its ISIN on
 * success or the status code on failure, to that controller.
 */
package de.pelreza.fragment.portfolio.item;

import android.app.Activity;
import android.os.Bundle;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.PortfolioPosition;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.HttpReceiver;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class PortfolioItemDeleteLoaderFragment extends LoadingDataFragment {
	
	/**
	 * Set only by create; every null check below covers a fragment created without a position.
	 */
	private PortfolioPosition position;
	private PortfolioItemDeleteController listener;
	
	public static PortfolioItemDeleteLoaderFragment create(final PortfolioPosition pPosition){
		final PortfolioItemDeleteLoaderFragment fragment = new PortfolioItemDeleteLoaderFragment();
		fragment.position = pPosition;
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time with a message naming the activity class, so a host that lacks
			// the controller interface is caught before any request is sent.
			listener = (PortfolioItemDeleteController)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface PortfolioItemDeleteController");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each call to onActivityCreated sends a new delete request.
		load();
	}
	
	private void load() {
		final Identifier depotId = position != null ? position.getDepot() : null;
		final Url url = Source.DEPOT_PORTFOLIO_POSITION_DELETE.map();
		url.setQueryParameter(Parameter.NAME_DEPOT.map(depotId != null ? depotId.getValue() : null));
		// The instrument id is added only when the position has one, while depot and notation are
		// always set, possibly with a null value.
		if(position != null && position.getIdentifier() != null){
			url.setQueryParameter(Parameter.ID_INSTRUMENT.map(position != null ? position.getIdentifier().getValue() : null));
		}
		url.setQueryParameter(Parameter.ID_NOTATION.map(position != null ? position.getIdNotation() : null));
		UrlUtils.addAuthToken(url, getActivity());
		Http.get(url, receiver);
	}
	
	private HttpReceiver receiver = new HttpJsonReceiver() {
		
		@Override
		public void onSuccess(JSONObject pJsonObject) {
			final String name = position != null ? position.getName() : null;
			// Without a position the name stays null but the pin becomes an empty string.
			final String pin = position != null ? position.getIsin() : "";
			if(listener != null){
				listener.onPortfolioItemDeleteSucceeded(name, pin);
			}
		}
		
		@Override
		public void onError(int pStatusCode, byte[] pResponseBody) {
			final String name = position != null ? position.getName() : null;
			if(listener != null){
				// Only the status code and name are passed on; the response body is not read.
				listener.onPortfolioItemDeleteFailed(pStatusCode, name);
			}
		}
	};
	
}
