/*
 * Sends new upper and lower price-alert limits for one portfolio position and tells the host
 * controller whether the change succeeded. create stores the position and both limit strings, and
 * onActivityCreated triggers load, which builds an authenticated URL with depot name, notation and
 * both limits and issues an Http GET. Its JSON receiver reports success with the position name or
 * failure with the status code. Across recreation the position goes through ParcelableCache while
 * the limit strings go into the saved Bundle, and onCreateView reads all three back together.
 */
package de.pelreza.fragment.portfolio.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.portfolio.PortfolioPosition;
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

public class PortfolioItemLimitsLoaderFragment extends LoadingDataFragment {
	
	private PortfolioPosition position;
	/**
	 * Raw limit text as given to create; an unfilled value is swapped for a placeholder when the
	 * URL is built.
	 */
	private String upper;
	private String lower;
	private PortfolioItemLimitsController listener;
	
	public static PortfolioItemLimitsLoaderFragment create(final PortfolioPosition pPosition, final String pUpper, final String pLower){
		final PortfolioItemLimitsLoaderFragment fragment = new PortfolioItemLimitsLoaderFragment();
		fragment.position = pPosition;
		fragment.upper = pUpper;
		fragment.lower = pLower;
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (PortfolioItemLimitsController)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface PortfolioItemLimitsController");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(savedInstanceState != null){
			// The limits are read from the Bundle only inside this cache check, so if the cache
			// holds no package for this fragment the position and both limits keep whatever values
			// they already hold.
			if(ParcelableCache.getInstance().containsPackage(this)){
				position = (PortfolioPosition) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.position", this);
				upper = savedInstanceState.getString("de.pelreza.portfolio.limit.upper", null);
				lower = savedInstanceState.getString("de.pelreza.portfolio.limit.lower", null);
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.position", position, this);
		outState.putString("de.pelreza.portfolio.limit.upper", upper);
		outState.putString("de.pelreza.portfolio.limit.lower", lower);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		load();
	}
	
	private void load() {
		// Without a position and its depot no request is sent and neither controller callback
		// fires, so the host is never told anything.
		if(position != null && position.getDepot() != null){
			final Url url = Source.DEPOT_PORTFOLIO_POSITION_LIMITS.map();
			url.setQueryParameter(Parameter.NAME_DEPOT.map(position.getDepot().getValue()));
			url.setQueryParameter(Parameter.ID_NOTATION.map(position.getIdNotation()));
			// empty limits are sent as the "_NULL_" placeholder
			url.setQueryParameter(Parameter.UPPER_PRICE_ALERTING.map(StringUtils.isFilled(upper) ? upper : "_NULL_"));
			// For example, upper "120" with lower "" sends 120 as the upper limit and the
			// placeholder as the lower one.
			url.setQueryParameter(Parameter.LOWER_PRICE_ALERTING.map(StringUtils.isFilled(lower) ? lower : "_NULL_"));
			UrlUtils.addAuthToken(url, getActivity());
			Http.get(url, receiver);
		}
	}
	
	private HttpReceiver receiver = new HttpJsonReceiver() {
		
		@Override
		public void onSuccess(JSONObject pJsonObject) {
			final String name = position != null ? position.getName() : null;
			if(listener != null){
				// Only the position name is forwarded; the limits themselves are not passed back.
				listener.onPortfolioItemLimitsSucceeded(name);
			}
		}
		
		@Override
		public void onError(int pStatusCode, byte[] pResponseBody) {
			String name = position != null ? position.getName() : null;
			if(listener != null){
				// The failure callback receives the HTTP status code; the response body is
				// ignored.
				listener.onPortfolioItemLimitsFailed(pStatusCode, name);
			}
		}
	};
	
}
