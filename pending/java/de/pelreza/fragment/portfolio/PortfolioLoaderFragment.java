/*
 * Subscribes to a portfolio data feed and passes each non-null response, parsed into a
 * JsonPortfolio, to the hosting activity bound in onAttach. registerData builds an authenticated
 * URL with the default chart variant. When create was given an identifier, its value is added as a
 * query parameter. unregisterData ends the subscription.
 */
package de.pelreza.fragment.portfolio;

import android.app.Activity;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.fragment.LoadingDataFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.impl_json.portfolio.JsonPortfolio;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.utils.UrlUtils;

import org.json.JSONObject;

public class PortfolioLoaderFragment extends LoadingDataFragment implements JsonConsumer {

	/**
	 * Optional; when it is null, the request carries no identifier value, and the feed is
	 * subscribed without one.
	 */
	private Identifier watchlist;

	private PortfolioController listener;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.listener = (PortfolioController) activity;
		} catch (ClassCastException ex) {
			throw new ClassCastException("activity: " + (activity != null?activity.getClass().getCanonicalName():"null") + " must implement fragments interface PortfolioController");
		}
	}

	public static PortfolioLoaderFragment create(Identifier watchlist) {
		PortfolioLoaderFragment fragment = new PortfolioLoaderFragment();
		fragment.watchlist = watchlist;
		return fragment;
	}

	@Override
	protected void registerData() {
		Url url = Source.DEPOT_PORTFOLIO.map();
		UrlUtils.addAuthToken(url, getActivity());
		UrlUtils.setDefaultChartVariant(url);
		if (watchlist != null) {
			url.setQueryParameter(Parameter.IDENTIFIER_VALUE.map(watchlist.getValue()));
		}
		// The same Url, with every parameter already set, is both mapped and subscribed.
		// handleJson therefore accepts only responses for this source.
		map(url, Source.DEPOT_PORTFOLIO);
		DataProvider.subscribe(url, this);
		super.registerData();
	}

	@Override
	protected void unregisterData() {
		DataProvider.unsubscribe(this);
		super.unregisterData();
	}

	@Override
	public boolean handleJson(JSONObject json, Url url) {
		if (maps(url, Source.DEPOT_PORTFOLIO)) {
			return handlePortfolio(json);
		}

		return false;
	}

	/**
	 * A null JSON triggers no callback; the result is false whether or not a portfolio was
	 * delivered.
	 */
	private boolean handlePortfolio(JSONObject json) {
		if (json != null) {
			JsonPortfolio portfolio = new JsonPortfolio(json);
			listener.onPortfolioLoaded(portfolio);
		}

		return false;
	}
}
